/*
 * The email is carried in the fragment's arguments under the key "email". build sets mEmail at
 * once. injectArguments copies the value back from the arguments, which a fragment recreated by
 * the system needs, because only its arguments are kept.
 */
package com.telvovel.mobileapp.account.settings.dialog;

import android.os.Bundle;

/**
 * Builds ChangePasswordDialogFragment for the customer's email, which the dialog needs to offer
 * fingerprint sign-in with the new password. build() sets the field as well as the argument.
 */
public final class ChangePasswordDialogFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public ChangePasswordDialogFragmentBuilder email(String email) {
        // A null email is stored as well, so build then sets mEmail to null.
        mArguments.putString("email", email);
        return this;
    }

    public static void injectArguments(ChangePasswordDialogFragment fragment) {
        Bundle args = fragment.getArguments();
        // Without arguments or the key, mEmail keeps whatever value it had.
        if (args != null && args.containsKey("email")) fragment.mEmail = args.getString("email");
    }

    public ChangePasswordDialogFragment build() {
        ChangePasswordDialogFragment fragment = new ChangePasswordDialogFragment();
        fragment.setArguments(mArguments);
        // Set directly, so the value is there even before injectArguments runs.
        fragment.mEmail = mArguments.getString("email");
        return fragment;
    }
}
