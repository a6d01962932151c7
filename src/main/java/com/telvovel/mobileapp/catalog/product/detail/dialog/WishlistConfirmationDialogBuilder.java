/*
 * The optional status and isVerified setters put a value only when it is non-null, and
 * injectArguments copies only the keys that are present. An absent argument therefore leaves the
 * dialog's field null, which the dialog reads as not subscribed or not verified.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog;

import android.os.Bundle;

/**
 * Builds the argument bundle for WishlistConfirmationDialog and reads it back into the dialog.
 * Both arguments are optional.
 */
public final class WishlistConfirmationDialogBuilder {

  private final Bundle mArguments = new Bundle();

  public WishlistConfirmationDialogBuilder() {
  }

  public static WishlistConfirmationDialog newWishlistConfirmationDialog() {
    return new WishlistConfirmationDialogBuilder().build();
  }

  /**
   * A null status stores nothing rather than a null entry; calling the setter again replaces the
   * previous value.
   */
  public WishlistConfirmationDialogBuilder status(String status) {
    if (status != null) {
      mArguments.putString("status", status);
    }
    return this;
  }

  public WishlistConfirmationDialogBuilder isVerified(Boolean isVerified) {
    if (isVerified != null) {
      mArguments.putBoolean("isVerified", isVerified);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws only when no bundle was set at all; an empty bundle, such as the one
   * newWishlistConfirmationDialog gives, is accepted.
   */
  public static final void injectArguments(WishlistConfirmationDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("status")) {
      fragment.mStatus = args.getString("status");
    }
    if (args != null && args.containsKey("isVerified")) {
      // Autoboxed into the Boolean field, so a stored false becomes Boolean.FALSE, which is
      // distinct from the absent (null) case.
      fragment.mIsVerified = args.getBoolean("isVerified");
    }
  }

  public WishlistConfirmationDialog build() {
    WishlistConfirmationDialog fragment = new WishlistConfirmationDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends WishlistConfirmationDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
