/*
 * Collects the required product title into a Bundle and builds NoReviewsFragment with it.
 * injectArguments copies the title back into mProductTitle and throws IllegalStateException if the
 * fragment has no arguments or no title key.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.os.Bundle;

public final class NoReviewsFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public NoReviewsFragmentBuilder(String productTitle) {
    // A null title fails here, at construction. An empty title is still accepted, and the fragment
    // then hides its title row.
    if (productTitle == null) {
      throw new NullPointerException("Argument 'mProductTitle' must not be null.");
    }
    mArguments.putString("productTitle", productTitle);
  }

  public static NoReviewsFragment newNoReviewsFragment(String productTitle) {
    return new NoReviewsFragmentBuilder(productTitle).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so later edits to it leave this builder unchanged.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(NoReviewsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("productTitle")) {
      throw new IllegalStateException("required argument productTitle is not set");
    }
    fragment.mProductTitle = args.getString("productTitle");
  }

  public NoReviewsFragment build() {
    NoReviewsFragment fragment = new NoReviewsFragment();
    // Passes the builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a subclass instance the same arguments and returns it with its own type.
   */
  public <F extends NoReviewsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
