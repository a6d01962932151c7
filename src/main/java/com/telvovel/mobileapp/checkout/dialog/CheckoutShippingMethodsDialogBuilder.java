/*
 * Fills and reads the dialog's arguments with a single optional entry. Unlike builders that store
 * a separate presence flag, this one checks the "shippingMethod" key itself. A null method writes
 * nothing, so injectArguments leaves the field untouched.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

/**
 * Puts the optional current shipping method (Parceler-wrapped) of a
 * {@link CheckoutShippingMethodsDialog} into its arguments and reads it back.
 */
public final class CheckoutShippingMethodsDialogBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public CheckoutShippingMethodsDialogBuilder() {
  }

  public CheckoutShippingMethodsDialogBuilder shippingMethod(ShippingMethod shippingMethod) {
    // Null writes nothing, so the dialog later opens with no method checked.
    if (shippingMethod != null) {
      bundler.put("shippingMethod", shippingMethod, mArguments);
    }
    return this;
  }

  public Bundle buildBundle() {
    // A copy, so changes to the returned bundle don't reach this builder.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(CheckoutShippingMethodsDialog target) {
    Bundle arguments = target.getArguments();
    if (arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // An absent key leaves the field as it is, null on a new dialog; only a bundle that is missing
    // entirely throws.
    if (arguments.containsKey("shippingMethod")) {
      target.shippingMethod = (ShippingMethod) bundler.get("shippingMethod", arguments);
    }
  }

  public CheckoutShippingMethodsDialog build() {
    CheckoutShippingMethodsDialog fragment = new CheckoutShippingMethodsDialog();
    // The builder's bundle itself is handed over, so repeated builds share it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends CheckoutShippingMethodsDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
