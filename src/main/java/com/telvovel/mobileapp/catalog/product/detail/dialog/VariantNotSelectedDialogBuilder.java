/*
 * Stores the required isDialog flag under the "isDialog" key, and injectArguments copies it back
 * into the dialog's field, failing loudly when the bundle or the key is absent.
 */
package com.telvovel.mobileapp.catalog.product.detail.dialog;

import android.os.Bundle;

/**
 * Builds the argument bundle for VariantNotSelectedDialog and reads it back into the dialog. The
 * one argument, isDialog, is required.
 */
public final class VariantNotSelectedDialogBuilder {

  private final Bundle mArguments = new Bundle();

  public VariantNotSelectedDialogBuilder(boolean isDialog) {
    mArguments.putBoolean("isDialog", isDialog);
  }

  public static VariantNotSelectedDialog newVariantNotSelectedDialog(boolean isDialog) {
    return new VariantNotSelectedDialogBuilder(isDialog).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to the returned bundle leave the builder's arguments unchanged.
    return new Bundle(mArguments);
  }

  /**
   * Called from the dialog's onCreate; a dialog made with a bare constructor and no setArguments
   * throws here instead of showing with a default flag.
   */
  public static final void injectArguments(VariantNotSelectedDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("isDialog")) {
      throw new IllegalStateException("required argument isDialog is not set");
    }
    fragment.mIsDialog = args.getBoolean("isDialog");
  }

  public VariantNotSelectedDialog build() {
    VariantNotSelectedDialog fragment = new VariantNotSelectedDialog();
    // The builder's own bundle becomes the arguments, so both build variants give the fragment the
    // isDialog key that injectArguments requires.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends VariantNotSelectedDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
