/*
 * Dagger module for the feedback dialog; it pulls in DialogModule and exposes the dialog instance
 * under the Fragment type.
 */
package com.telvovel.mobileapp.feedback.di

import androidx.fragment.app.Fragment
import com.telvovel.mobileapp.feedback.fragment.FeedbackDialogFragmentKt
import com.telvovel.mobileapp.internal.di.modules.DialogModule
import dagger.Module
import dagger.Provides

@Module(includes = [DialogModule::class])
class FeedbackModuleDialogKt {

    /**
     * Binds the dialog as the plain Fragment that DialogModule's bindings read.
     */
    @Provides
    fun providesFragment(fragment: FeedbackDialogFragmentKt): Fragment = fragment
}
