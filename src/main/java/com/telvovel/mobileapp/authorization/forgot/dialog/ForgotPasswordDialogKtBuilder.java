/*
 * Builds ForgotPasswordDialogKt with its email in both the arguments and the email property. It
 * can also copy the email back from the arguments into a dialog.
 */
package com.telvovel.mobileapp.authorization.forgot.dialog;

import android.os.Bundle;

/**
 * Builds ForgotPasswordDialogKt for an email. The dialog reads its email from the property, so
 * build() sets it as well as the argument.
 */
public final class ForgotPasswordDialogKtBuilder {
    private final Bundle mArguments = new Bundle();

    public ForgotPasswordDialogKtBuilder email(String email) {
        mArguments.putString("email", email);
        return this;
    }

    public ForgotPasswordDialogKt build() {
        ForgotPasswordDialogKt fragment = new ForgotPasswordDialogKt();
        fragment.setArguments(mArguments);
        // Reads back the value just stored, so a builder whose email() was never called sets the
        // property to null.
        fragment.setEmail(mArguments.getString("email"));
        return fragment;
    }

    /** Reads the email back from the dialog's arguments (the dialog's base injects on create). */
    public static void injectArguments(ForgotPasswordDialogKt fragment) {
        android.os.Bundle args = fragment.getArguments();
        // With no email key, the property keeps its current value.
        if (args != null && args.containsKey("email")) fragment.setEmail(args.getString("email"));
    }
}
