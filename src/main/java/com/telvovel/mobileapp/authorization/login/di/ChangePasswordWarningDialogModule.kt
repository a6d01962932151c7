/*
 * Dagger module for the change password warning's graph, including DialogModule. It binds Fragment
 * only, with no OpDialogFragment binding.
 */
package com.telvovel.mobileapp.authorization.login.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.authorization.login.dialog.ChangePasswordWarningDialog
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

/**
 * Binds the change password warning as the Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = [DialogModule::class])
class ChangePasswordWarningDialogModule {

    /**
     * Returns the injected warning itself, so a Fragment request gets that same instance.
     */
    @Provides
    fun providesFragment(fragment: ChangePasswordWarningDialog): Fragment = fragment
}
