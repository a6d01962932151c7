/*
 * Dagger module for the TwoFactorAuthenticationDialogKt graph, including DialogModule. It binds
 * Fragment only, with no OpDialogFragment binding.
 */
package com.telvovel.mobileapp.authorization.login.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.authorization.login.dialog.TwoFactorAuthenticationDialogKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

/**
 * Binds the two-factor dialog as the Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = [DialogModule::class])
class TwoFactorAuthModuleKt {

    /**
     * Returns the injected dialog itself, so a Fragment request gets that same instance.
     */
    @Provides
    fun providesFragment(fragment: TwoFactorAuthenticationDialogKt): Fragment = fragment
}
