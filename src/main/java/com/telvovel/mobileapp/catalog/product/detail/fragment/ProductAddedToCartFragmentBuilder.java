/*
 * Puts the required isEnoughForFreeShipping flag in a bundle for ProductAddedToCartFragment, and
 * injectArguments reads it back into mIsEnoughForFreeShipping, throwing when the bundle or the key
 * is missing.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment;

import android.os.Bundle;

/**
 * Builds the argument bundle for ProductAddedToCartFragment and reads it back into the fragment.
 * The one argument, isEnoughForFreeShipping, is required.
 */
public final class ProductAddedToCartFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public ProductAddedToCartFragmentBuilder(boolean isEnoughForFreeShipping) {
    mArguments.putBoolean("isEnoughForFreeShipping", isEnoughForFreeShipping);
  }

  /**
   * Shortcut for the constructor plus build, for callers that set nothing else.
   */
  public static ProductAddedToCartFragment newProductAddedToCartFragment(boolean isEnoughForFreeShipping) {
    return new ProductAddedToCartFragmentBuilder(isEnoughForFreeShipping).build();
  }

  public Bundle buildBundle() {
    // Returns a copy; edits to it never reach the builder or a fragment built from it.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(ProductAddedToCartFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // containsKey is checked because getBoolean would silently return false for an absent key,
    // which would hide a fragment made without the builder.
    if (!args.containsKey("isEnoughForFreeShipping")) {
      throw new IllegalStateException("required argument isEnoughForFreeShipping is not set");
    }
    fragment.mIsEnoughForFreeShipping = args.getBoolean("isEnoughForFreeShipping");
  }

  public ProductAddedToCartFragment build() {
    ProductAddedToCartFragment fragment = new ProductAddedToCartFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ProductAddedToCartFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
