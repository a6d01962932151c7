/*
 * Dagger module for the forgot password dialog's graph, including DialogModule. Requests there for
 * OpDialogFragment or Fragment are both met by the ForgotPasswordDialog instance itself, and no
 * new object is created.
 */
package com.telvovel.mobileapp.authorization.forgot.di;

import androidx.fragment.app.Fragment;

import com.telvovel.mobileapp.authorization.forgot.dialog.ForgotPasswordDialog;
import com.telvovel.mobileapp.internal.di.modules.DialogModule;
import com.telvovel.mobileapp.internal.dialog.OpDialogFragment;

import dagger.Binds;
import dagger.Module;

/**
 * Binds the forgot password dialog as the dialog and Fragment of its graph; the shared dialog bindings come from DialogModule.
 */
@Module(includes = {DialogModule.class})
public abstract class ForgotPasswordModule {

    // Lets code written against OpDialogFragment receive this dialog.
    @Binds
    abstract OpDialogFragment provideDialogFragment(ForgotPasswordDialog dialog);

    @Binds
    abstract Fragment provideFragment(ForgotPasswordDialog dialog);
}
