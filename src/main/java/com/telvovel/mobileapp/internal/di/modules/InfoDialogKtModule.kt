/*
 * Supplies the dialog as the Fragment from which DialogModule takes its activity context; no
 * OpDialogFragment is bound here.
 */
package com.telvovel.mobileapp.internal.di.modules

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.internal.dialog.InfoDialogKt
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class InfoDialogKtModule {

    @Provides
    fun providesFragment(fragment: InfoDialogKt): Fragment = fragment
}
