/*
 * A Dagger module for the departments pop-up: it pulls in DialogModule and exposes the
 * DepartmentsDialog it is given as a plain Fragment.
 */
package com.telvovel.mobileapp.catalog.departments.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.catalog.departments.dialog.DepartmentsDialog
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class DepartmentsDialogModule {

    /**
     * Binds the departments pop-up as the plain Fragment that DialogModule's bindings read.
     */
    @Provides
    fun providesFragment(dialog: DepartmentsDialog): Fragment = dialog
}
