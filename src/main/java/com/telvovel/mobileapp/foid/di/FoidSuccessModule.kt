/*
 * Includes DialogModule and exposes the success dialog as the Fragment that its bindings need.
 */
package com.telvovel.mobileapp.foid.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.foid.dialog.FoidSuccessDialog
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class FoidSuccessModule {

    @Provides
    fun providesFragment(dialog: FoidSuccessDialog): Fragment = dialog
}
