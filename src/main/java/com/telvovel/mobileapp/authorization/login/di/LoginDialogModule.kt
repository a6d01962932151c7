/*
 * Dagger module that exposes the injected LoginDialogKt as a plain Fragment and pulls in the
 * bindings from DialogModule.
 */
package com.telvovel.mobileapp.authorization.login.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.authorization.login.dialog.LoginDialogKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class LoginDialogModuleKt {
    @Provides
    fun providesFragment(fragment: LoginDialogKt): Fragment = fragment
}
