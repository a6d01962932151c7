/*
 * Packs a required ShoppingCart into a fragment argument Bundle and reads it back out. The
 * constructor stores the cart through a Parceler-based bundler plus a presence flag, build
 * attaches that Bundle to a fragment, and injectArguments, called on the fragment side, checks the
 * flag and restores the cart into mShoppingCart.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

public final class ShoppingCartFragmentBuilder {

    private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
    private final Bundle mArguments;

    public ShoppingCartFragmentBuilder(ShoppingCart shoppingCart) {
        mArguments = new Bundle();
        if (shoppingCart == null) {
            throw new NullPointerException("Argument 'mShoppingCart' must not be null.");
        }
        // The flag key is what injectArguments checks, because the cart itself is stored under the
        // bundler's own "shoppingCart" key.
        mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart", true);
        bundler.put("shoppingCart", shoppingCart, mArguments);
    }

    /**
     * Returns a copy made with the Bundle copy constructor, so callers can add keys without
     * touching this builder's arguments.
     */
    public Bundle buildBundle() {
        return new Bundle(mArguments);
    }

    /**
     * Throws IllegalStateException when the fragment has no arguments or lacks the flag, so the
     * fragment needs a Bundle made by this builder.
     */
    public static final void injectArguments(ShoppingCartFragment target) {
        Bundle args = target.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart")) {
            throw new IllegalStateException("required argument shoppingCart is not set");
        }
        target.mShoppingCart = (ShoppingCart) bundler.get("shoppingCart", args);
    }

    public ShoppingCartFragment build() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    public <F extends ShoppingCartFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }

    public static ShoppingCartFragment newShoppingCartFragment(ShoppingCart shoppingCart) {
        return new ShoppingCartFragmentBuilder(shoppingCart).build();
    }
}
