/*
 * Keeps the email in a Bundle that build() attaches to a new dialog. The dialog's onCreate calls
 * injectArguments to copy the email into mEmail.
 */
package com.telvovel.mobileapp.authorization.forgot.dialog;

import android.os.Bundle;

/**
 * Builds ForgotPasswordDialog for an email and reads it back into the dialog.
 */
public final class ForgotPasswordDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public ForgotPasswordDialogBuilder email(String email) {
        mArguments.putString("email", email);
        return this;
    }

    public static void injectArguments(ForgotPasswordDialog fragment) {
        Bundle args = fragment.getArguments();
        // A missing email key sets mEmail to null.
        if (args != null) fragment.mEmail = args.getString("email");
    }

    public ForgotPasswordDialog build() {
        ForgotPasswordDialog fragment = new ForgotPasswordDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
