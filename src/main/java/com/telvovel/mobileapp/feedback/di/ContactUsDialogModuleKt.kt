/*
 * Dagger module for the contact-us dialog; it pulls in DialogModule and exposes the dialog
 * instance under the Fragment type.
 */
package com.telvovel.mobileapp.feedback.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.feedback.fragment.ContactUsDialogFragmentKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class ContactUsDialogModuleKt {

    /**
     * Binds the dialog as the plain Fragment that DialogModule's bindings read.
     */
    @Provides
    fun providesFragment(fragment: ContactUsDialogFragmentKt): Fragment = fragment
}
