/*
 * Holds no state: the private constructor stops instances, and injectArguments leaves any target
 * untouched, whatever arguments it carries.
 */
package com.telvovel.mobileapp.cart.dialog;

/**
 * The FragmentArgs builder that AutoFragmentArgInjector names for {@link ConfirmIdentityDialogKt}.
 * The dialog declares no arguments (its caller sets its properties), so there is nothing to read.
 */
public final class ConfirmIdentityDialogKtBuilder {

    private ConfirmIdentityDialogKtBuilder() {
    }

    public static final void injectArguments(ConfirmIdentityDialogKt target) {
    }
}
