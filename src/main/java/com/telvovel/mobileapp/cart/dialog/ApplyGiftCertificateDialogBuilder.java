package com.telvovel.mobileapp.cart.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

import java.util.Objects;

/**
  * Builder that creates a new {@link ApplyGiftCertificateDialog} with its arguments set.
  */
public final class ApplyGiftCertificateDialogBuilder {
    /**
     * Shared by all builders; it writes and reads the Parceler-wrapped cart under the key
     * "shoppingCart".
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments = new Bundle();

    /**
     * Creates a new instance of this builder.
     * All required arguments must be set through this constructor.
     */
    public ApplyGiftCertificateDialogBuilder(@NonNull ShoppingCart shoppingCart) {
        Objects.requireNonNull(shoppingCart, "Argument 'mShoppingCart' must not be null.");
        // This boolean marker is what injectArguments checks to tell whether the cart was set; it
        // must stay in step with the key used there.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart", true);
        bundler.put("shoppingCart", shoppingCart, mArguments);
    }

    /**
     * Shortcut for {@code new ApplyGiftCertificateDialogBuilder(...).build();}.
     */
    public static ApplyGiftCertificateDialog newApplyGiftCertificateDialog(
            @NonNull ShoppingCart shoppingCart) {
        return new ApplyGiftCertificateDialogBuilder(shoppingCart).build();
    }

    /**
     * Returns a copy of internal bundle of this FragmentBuilder.
     * @return A copy of the internal arguments.
     */
    public Bundle buildBundle() {
        // Returns a copy, so changes to the result do not affect this builder's arguments.
        return new Bundle(mArguments);
    }

    /**
     * Injects the arguments contained in {@code target}'s
     * {@link ApplyGiftCertificateDialog#getArguments()} into its annotated fields.
     * Throws if the arguments or a required argument are missing.
     *
     * @param target the fragment to inject into
     */
    @SuppressWarnings("CheckResult")
    public static final void injectArguments(@NonNull ApplyGiftCertificateDialog target) {
        Bundle arguments = target.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }

        // The presence of the marker key is what is checked, not the cart value itself.
        if (arguments.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart")) {
            target.mShoppingCart = (com.telvovel.opcart.commons.domain.model.cart.ShoppingCart) bundler.get("shoppingCart", arguments);
        } else {
            throw new IllegalStateException("required argument shoppingCart is not set");
        }
    }

    /**
     * Creates a new {@link ApplyGiftCertificateDialog} using the values of this Builder.
     * @return A newly created {@link ApplyGiftCertificateDialog}.
     */
    public ApplyGiftCertificateDialog build() {
        ApplyGiftCertificateDialog fragment = new ApplyGiftCertificateDialog();
        // The builder's own Bundle is handed over without copying, so reusing this builder after
        // build() shares one Bundle between fragments.
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Injects the arguments set on the value of this builder into the passed
     * {@link ApplyGiftCertificateDialog} and returns the same instance.
     *
     * @param fragment An instance of {@link ApplyGiftCertificateDialog}.
     * @return The passed fragment instance. Same as {@code fragment}.
     */
    public <F extends ApplyGiftCertificateDialog> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
