/*
 * Packs the customer id, email and password for a TwoFactorAuthenticationDialogKt into a Bundle
 * and unpacks them again. The constructor checks and stores the three strings, and build attaches
 * the Bundle to a new or given fragment. injectArguments later reads each key back into the
 * fragment's setters, so the key strings in both places must match.
 */
package com.telvovel.mobileapp.authorization.login.dialog;

import android.os.Bundle;

import java.util.Objects;

public final class TwoFactorAuthenticationDialogKtBuilder {
    private final Bundle mArguments;

    public TwoFactorAuthenticationDialogKtBuilder(String customerId, String email,
        String password) {
        mArguments = new Bundle();
        // Each check throws NullPointerException with the given message; the Bundle is created
        // first, but a failed check leaves no builder behind.
        Objects.requireNonNull(customerId, "Argument 'customerId' must not be null.");
        mArguments.putString("customerId", customerId);
        Objects.requireNonNull(email, "Argument 'email' must not be null.");
        mArguments.putString("email", email);

        Objects.requireNonNull(password, "Argument 'password' must not be null.");
        mArguments.putString("password", password);
    }

    public static TwoFactorAuthenticationDialogKt newTwoFactorAuthenticationDialogKt(
        String customerId, String email, String password) {
        return new TwoFactorAuthenticationDialogKtBuilder(customerId, email, password)
                .build();
    }

    public Bundle buildBundle() {
        // Returns a copy, so changes to the result leave the builder's arguments untouched; build,
        // by contrast, attaches mArguments itself.
        return new Bundle(mArguments);
    }

    public static final void injectArguments(TwoFactorAuthenticationDialogKt fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Each key is checked just before its setter runs, so a missing email still leaves
        // password and customerId set when the exception is thrown; a key present with a null
        // value passes the check and null reaches the setter.
        if (!args.containsKey("password")) {
            throw new IllegalStateException("required argument password is not set");
        }
        fragment.setPassword(args.getString("password"));
        if (!args.containsKey("customerId")) {
            throw new IllegalStateException("required argument customerId is not set");
        }
        fragment.setCustomerId(args.getString("customerId"));
        if (!args.containsKey("email")) {
            throw new IllegalStateException("required argument email is not set");
        }
        fragment.setEmail(args.getString("email"));
    }

    public TwoFactorAuthenticationDialogKt build() {
        TwoFactorAuthenticationDialogKt fragment = new TwoFactorAuthenticationDialogKt();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends TwoFactorAuthenticationDialogKt> F build(F existingFragment) {
        existingFragment.setArguments(mArguments);
        return existingFragment;
    }
}
