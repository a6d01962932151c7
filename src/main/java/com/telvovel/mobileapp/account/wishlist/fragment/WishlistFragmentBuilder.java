/*
 * Builds WishlistFragment instances whose arguments carry an optional wishlistId, and copies that
 * id back into the fragment's field through injectArguments.
 */
package com.telvovel.mobileapp.account.wishlist.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WishlistFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public WishlistFragmentBuilder wishlistId(@Nullable String wishlistId) {
    // A null id is still stored under the key, so injectArguments will then set mWishlistId to
    // null.
    mArguments.putString("wishlistId", wishlistId);
    return this;
  }

  @NonNull
  public Bundle buildBundle() {
    // buildBundle returns a copy, while both build methods pass the builder's own Bundle to the
    // fragment.
    Bundle args = new Bundle(mArguments);
    return args;
  }

  @NonNull
  public WishlistFragment build() {
    WishlistFragment fragment = new WishlistFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends WishlistFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(@NonNull WishlistFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("wishlistId")) {
      fragment.mWishlistId = (String) args.getString("wishlistId");
    }
  }
}
