/*
 * Builds the required-argument bundle for CheckoutStep0Dialog and reads it back after the dialog
 * is created. The constructor refuses a null cart and writes the cart with a marker flag.
 * injectArguments checks for the bundle and the marker before it restores the cart into the
 * dialog.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

/**
 * Builds the argument bundle for CheckoutStep0Dialog and reads it back into the dialog. The cart
 * is required and stored through the Parceler bundler under "shoppingCart".
 */
public final class CheckoutStep0DialogBuilder {

  /**
   * One static bundler is shared by every builder and by injectArguments.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public CheckoutStep0DialogBuilder(ShoppingCart shoppingCart) {
    // Refused here, when the bundle is built, rather than later in the dialog.
    if (shoppingCart == null) {
      throw new NullPointerException("Argument 'shoppingCart' must not be null.");
    }
    // The marker key shows that the cart was written; injectArguments checks this key, not the
    // cart key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart", true);
    bundler.put("shoppingCart", shoppingCart, mArguments);
  }

  public static CheckoutStep0Dialog newCheckoutStep0Dialog(ShoppingCart shoppingCart) {
    return new CheckoutStep0DialogBuilder(shoppingCart).build();
  }

  /**
   * Returns a copy, so changes to the result don't reach the builder.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(CheckoutStep0Dialog fragment) {
    Bundle args = fragment.getArguments();
    // A dialog created without this builder has no bundle and fails here at once.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart")) {
      throw new IllegalStateException("required argument shoppingCart is not set");
    }
    // The cart is read back by the same bundler under the key it was written with.
    fragment.setShoppingCart(bundler.<ShoppingCart>get("shoppingCart", args));
  }

  public CheckoutStep0Dialog build() {
    CheckoutStep0Dialog fragment = new CheckoutStep0Dialog();
    // The builder's own bundle is attached, not a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends CheckoutStep0Dialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
