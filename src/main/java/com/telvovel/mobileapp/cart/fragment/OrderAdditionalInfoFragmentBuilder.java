/*
 * Packs a required ShoppingCart into a fragment arguments Bundle through a Parceler bundler, plus
 * a boolean marker key recording that the cart was set. build attaches that bundle to a new or
 * given fragment. injectArguments later reads the cart back into the fragment's shoppingCart field
 * and throws IllegalStateException when the arguments or the marker are missing.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

import java.util.Objects;

@SuppressWarnings({"unused", "ConstantConditions", "WeakerAccess"})
public final class OrderAdditionalInfoFragmentBuilder {
    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments;

    public OrderAdditionalInfoFragmentBuilder(ShoppingCart shoppingCart) {
        mArguments = new Bundle();
        // A null cart is rejected before anything is stored, so the marker is written only
        // together with a cart.
        Objects.requireNonNull(shoppingCart, "Argument 'shoppingCart' must not be null.");
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart", true);
        bundler.put("shoppingCart", shoppingCart, mArguments);
    }

    public static OrderAdditionalInfoFragment newOrderAdditionalInfoFragment(ShoppingCart shoppingCart) {
        return new OrderAdditionalInfoFragmentBuilder(shoppingCart).build();
    }

    public Bundle buildBundle() {
        // Returns a copy, so callers changing it do not affect the builder's own bundle.
        return new Bundle(mArguments);
    }

    /**
     * Injects the arguments that were used to build this fragments' arguments bundle
     */
    public static final void injectArguments(OrderAdditionalInfoFragment f) {
        Bundle args = f.getArguments();
        if (args == null) {
            throw new IllegalStateException(
                    "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
            );
        }
        // Presence is checked through the marker key rather than the cart's own key.
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart")) {
            throw new java.lang.IllegalStateException("required argument shoppingCart is not set");
        }
        f.shoppingCart = (com.telvovel.opcart.commons.domain.model.cart.ShoppingCart) bundler.get("shoppingCart", args);
    }

    public OrderAdditionalInfoFragment build() {
        OrderAdditionalInfoFragment fragment = new OrderAdditionalInfoFragment();
        // Both build methods attach the builder's own bundle rather than a copy.
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends OrderAdditionalInfoFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
