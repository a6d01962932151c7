/*
 * Stores the dialog's three optional settings in a Bundle under fixed keys and attaches it as
 * fragment arguments. The setters chain on one Bundle, and build attaches it to a new or given
 * dialog. injectArguments later copies the keys back into the dialog's fields, so the keys written
 * here must match the keys read there.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;

/**
 * Puts the optional customer email, message and fingerprint choice of a
 * {@link ConfirmIdentityDialog} into its arguments and reads them back after the dialog is
 * recreated.
 */
public final class ConfirmIdentityDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public ConfirmIdentityDialogBuilder() {
    }

    public ConfirmIdentityDialogBuilder customerEmail(String customerEmail) {
        mArguments.putString("customerEmail", customerEmail);
        return this;
    }

    public ConfirmIdentityDialogBuilder message(String message) {
        mArguments.putString("message", message);
        return this;
    }

    public ConfirmIdentityDialogBuilder ignoreFingerprintAuth(boolean ignoreFingerprintAuth) {
        mArguments.putBoolean("ignoreFingerprintAuth", ignoreFingerprintAuth);
        return this;
    }

    public Bundle buildBundle() {
        // Returns a copy, so later setter calls on this builder do not change a bundle already
        // handed out.
        return new Bundle(mArguments);
    }

    public static final void injectArguments(ConfirmIdentityDialog target) {
        Bundle arguments = target.getArguments();
        // Arguments are required; a dialog created without a builder fails here instead of running
        // with unset fields.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Each field is overwritten only when its key is present, so an unset option keeps the
        // field's current value.
        if (arguments.containsKey("customerEmail")) {
            target.customerEmail = arguments.getString("customerEmail");
        }
        if (arguments.containsKey("message")) {
            target.message = arguments.getString("message");
        }
        if (arguments.containsKey("ignoreFingerprintAuth")) {
            target.ignoreFingerprintAuth = arguments.getBoolean("ignoreFingerprintAuth");
        }
    }

    public ConfirmIdentityDialog build() {
        ConfirmIdentityDialog fragment = new ConfirmIdentityDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends ConfirmIdentityDialog> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
