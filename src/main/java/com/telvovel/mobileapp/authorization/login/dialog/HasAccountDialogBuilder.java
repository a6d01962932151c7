/*
 * Holds the email for HasAccountDialog in a Bundle and sets it on the dialog's field in build().
 * It can also copy the email back from the arguments when asked.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.os.Bundle;

/**
 * Builds HasAccountDialog for an email. The dialog reads its email from the field, not from its
 * arguments, so build() sets both.
 */
public final class HasAccountDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public HasAccountDialogBuilder email(String email) {
        mArguments.putString("email", email);
        return this;
    }

    public HasAccountDialog build() {
        HasAccountDialog fragment = new HasAccountDialog();
        fragment.setArguments(mArguments);
        // This is null when email() was never called.
        fragment.mEmail = mArguments.getString("email");
        return fragment;
    }

    /** Reads the email back from the dialog's arguments (FragmentArgs' injector calls this). */
    public static void injectArguments(HasAccountDialog fragment) {
        Bundle args = fragment.getArguments();
        // The field is left as it is when the email key is missing.
        if (args != null && args.containsKey("email")) fragment.mEmail = args.getString("email");
    }
}
