/*
 * Dagger module that includes DialogModule's bindings and lets the injected register dialog
 * satisfy any request for a plain Fragment.
 */
package com.telvovel.mobileapp.authorization.register.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.authorization.register.dialog.RegisterDialogKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class RegisterModuleKt {

    /**
     * Returns the same dialog instance it receives.
     */
    @Provides
    fun providesFragment(fragment: RegisterDialogKt): Fragment {
        return fragment
    }
}
