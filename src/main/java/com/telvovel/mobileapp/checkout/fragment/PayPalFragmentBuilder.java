/*
 * Builds PayPalFragment instances that carry a required payment method in their arguments, and
 * reads the method back out. The constructor rejects null, stores a presence flag under a fixed
 * key and writes the method through a Parceler-based bundler. build attaches the bundle, and
 * injectArguments, called on the fragment later, checks the flag and assigns mPaymentMethod.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;

import java.util.Objects;

public final class PayPalFragmentBuilder {
    private final Bundle mArguments;
    /**
     * A single static bundler is shared by all builders and by injectArguments.
     */
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

    public PayPalFragmentBuilder(PaymentMethod paymentMethod) {
        this.mArguments = new Bundle();
        Objects.requireNonNull(paymentMethod, "Argument 'mPaymentMethod' must not be null.");
        // injectArguments checks this flag key, while the method itself is stored separately under
        // "paymentMethod".
        this.mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.paymentMethod", true);
        bundler.put("paymentMethod", paymentMethod, this.mArguments);
    }

    public static PayPalFragment newPayPalFragment(PaymentMethod paymentMethod) {
        return new PayPalFragmentBuilder(paymentMethod).build();
    }

    public Bundle buildBundle() {
        // Returns a copy, but both build methods hand over the builder's own bundle, so fragments
        // built from one builder share it.
        return new Bundle(this.mArguments);
    }

    public static final void injectArguments(PayPalFragment target) {
        Bundle args = target.getArguments();
        // Fails fast when the fragment was created without a builder's bundle.
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.paymentMethod")) {
            throw new IllegalStateException("required argument paymentMethod is not set");
        }
        // Reads the value with the same bundler and key that the constructor wrote.
        target.mPaymentMethod = bundler.get("paymentMethod", args);
    }

    public PayPalFragment build() {
        PayPalFragment fragment = new PayPalFragment();
        fragment.setArguments(this.mArguments);
        return fragment;
    }

    public <F extends PayPalFragment> F build(F fragment) {
        fragment.setArguments(this.mArguments);
        return fragment;
    }
}
