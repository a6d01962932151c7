/*
 * Dagger module for the ForgotPasswordDialogKt graph, including DialogModule. Unlike
 * ForgotPasswordModule, it binds Fragment only and gives no OpDialogFragment binding.
 */
package com.telvovel.mobileapp.authorization.forgot.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialogKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

/**
 * Binds the forgot password dialog as the Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = [DialogModule::class])
class ForgotPasswordModuleKt {

    /**
     * Returns the injected dialog unchanged, so a Fragment request gets that same instance.
     */
    @Provides
    fun providesFragment(fragment: ForgotPasswordDialogKt): Fragment = fragment
}
