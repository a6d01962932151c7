/*
 * Collects the email, an optional password and the hide flag in a Bundle. build() attaches the
 * Bundle and copies the values into the dialog's fields. injectArguments copies them again from
 * the arguments.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.os.Bundle;

/**
 * Builds FingerprintDialog: the email always, a password to enrol it, and whether to hide the
 * "use fingerprint" choice. build() sets the dialog's fields as well as its arguments.
 */
public final class FingerprintDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public FingerprintDialogBuilder email(String email) {
        mArguments.putString("email", email);
        return this;
    }

    public FingerprintDialogBuilder password(String password) {
        // If password() is never called, the dialog authenticates instead of enrolling.
        mArguments.putString("password", password);
        return this;
    }

    public FingerprintDialogBuilder hideUseFingerprint(boolean hideUseFingerprint) {
        mArguments.putBoolean("hideUseFingerprint", hideUseFingerprint);
        return this;
    }

    public FingerprintDialog build() {
        FingerprintDialog fragment = new FingerprintDialog();
        fragment.setArguments(mArguments);
        fragment.mEmail = mArguments.getString("email");
        fragment.mPassword = mArguments.getString("password");
        // Without hideUseFingerprint() the flag is false and the check box is shown.
        fragment.mHideUseFingerprint = mArguments.getBoolean("hideUseFingerprint", false);
        return fragment;
    }

    /** Reads the email, password and flag back from the dialog's arguments. */
    public static void injectArguments(FingerprintDialog fragment) {
        Bundle args = fragment.getArguments();
        // With no arguments, the fields keep whatever build() set.
        if (args == null) return;
        fragment.mEmail = args.getString("email");
        // A missing password key sets the field to null, which selects authentication.
        fragment.mPassword = args.getString("password");
        fragment.mHideUseFingerprint = args.getBoolean("hideUseFingerprint", false);
    }
}
