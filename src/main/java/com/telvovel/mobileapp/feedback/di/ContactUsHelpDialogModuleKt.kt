/*
 * Dagger module that binds the injected ContactUsHelpDialogFragmentKt as this graph's Fragment,
 * alongside the bindings included from DialogModule.
 */
package com.telvovel.mobileapp.feedback.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.feedback.fragment.ContactUsHelpDialogFragmentKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class ContactUsHelpDialogModuleKt {

    @Provides
    fun providesFragment(fragment: ContactUsHelpDialogFragmentKt): Fragment = fragment

}
