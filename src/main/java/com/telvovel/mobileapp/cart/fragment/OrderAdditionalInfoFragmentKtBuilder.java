/*
 * Builds and reads the argument Bundle for OrderAdditionalInfoFragmentKt, which carries one
 * required ShoppingCart. The constructor rejects a null cart, sets a presence flag and stores the
 * cart through the shared ParcelerArgsBundler. The build methods attach that Bundle to a fragment,
 * and injectArguments later checks the flag and reads the cart back into the fragment's
 * shoppingCart field.
 */
package com.telvovel.mobileapp.cart.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;

import java.util.Objects;

public final class OrderAdditionalInfoFragmentKtBuilder {

  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();
  private final Bundle mArguments = new Bundle();

  public OrderAdditionalInfoFragmentKtBuilder(ShoppingCart shoppingCart) {
    Objects.requireNonNull(shoppingCart, "Argument 'shoppingCart' must not be null.");
    // injectArguments checks for this flag key, not for "shoppingCart", so the flag must be
    // written whenever the cart is stored.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart", true);
    bundler.put("shoppingCart", shoppingCart, mArguments);
  }

  public static OrderAdditionalInfoFragmentKt newOrderAdditionalInfoFragmentKt(
      ShoppingCart shoppingCart) {
    return new OrderAdditionalInfoFragmentKtBuilder(shoppingCart).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(OrderAdditionalInfoFragmentKt target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException(
          "No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.shoppingCart")) {
      throw new IllegalStateException("required argument shoppingCart is not set");
    }
        // Reads under the same "shoppingCart" key that the constructor passed to bundler.put.
        target.shoppingCart = (ShoppingCart) bundler.get("shoppingCart", args);
     
  }

  public OrderAdditionalInfoFragmentKt build() {
    OrderAdditionalInfoFragmentKt fragment = new OrderAdditionalInfoFragmentKt();
        // Both build methods attach mArguments itself rather than a copy, so fragments built from
        // one builder share a single Bundle.
        fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends OrderAdditionalInfoFragmentKt> F build(F orderAdditionalInfoFragmentKt) {
    orderAdditionalInfoFragmentKt.setArguments(mArguments);
    return orderAdditionalInfoFragmentKt;
  }
}
