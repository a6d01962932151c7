/*
 * Builds the dialog's argument Bundle with chained setters and attaches it in build. The static
 * injectArguments copies present keys back into the dialog's package-private fields.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;

/**
 * Puts the optional title and referral url of a {@link WantHelpPlacingOrderDialog} into its
 * arguments and reads them back after the dialog is recreated.
 */
public final class WantHelpPlacingOrderDialogBuilder {
    private final Bundle mArguments = new Bundle();

    public WantHelpPlacingOrderDialogBuilder() {
    }

    public WantHelpPlacingOrderDialogBuilder title(String title) {
        // A null title is still stored, so injection sets the field to null; the dialog's isEmpty
        // check then keeps its default heading.
        mArguments.putString("title", title);
        return this;
    }

    public WantHelpPlacingOrderDialogBuilder referralUrl(String referralUrl) {
        mArguments.putString("referralUrl", referralUrl);
        return this;
    }

    public Bundle buildBundle() {
        return new Bundle(mArguments);
    }

    public static final void injectArguments(WantHelpPlacingOrderDialog target) {
        Bundle arguments = target.getArguments();
        // Arguments are required even when nothing is set: build always attaches a bundle,
        // possibly empty, whereas a dialog made with new has none and fails here.
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (arguments.containsKey("title")) {
            target.title = arguments.getString("title");
        }
        if (arguments.containsKey("referralUrl")) {
            target.referralUrl = arguments.getString("referralUrl");
        }
    }

    public WantHelpPlacingOrderDialog build() {
        WantHelpPlacingOrderDialog fragment = new WantHelpPlacingOrderDialog();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends WantHelpPlacingOrderDialog> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
