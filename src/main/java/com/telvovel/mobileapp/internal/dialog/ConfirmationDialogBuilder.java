/*
 * Writes the dialog's values into a Bundle under fixed keys and later copies them back onto the
 * fragment's fields. The constructor enforces the required title when building. injectArguments
 * enforces it again when reading, where the Bundle may come from a restored fragment.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;

import java.util.Objects;

/**
 * Puts the dialog's title (required) and confirm button text (optional) into its arguments and
 * reads them back after the dialog is recreated.
 */
public final class ConfirmationDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public ConfirmationDialogBuilder(CharSequence title) {
    mArguments.putCharSequence("title", Objects.requireNonNull(title, "Argument 'title' must not be null."));
  }

  public ConfirmationDialogBuilder confirmTitle(String confirmTitle) {
    mArguments.putString("confirmTitle", confirmTitle);
    return this;
  }

  /**
   * Returns a copy of the arguments, while build hands the fragment this builder's own Bundle.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final ConfirmationDialog mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    mFragment.setTitle(args.getCharSequence("title"));
    // The button text is optional; without it, confirmTitle stays null and the button keeps its
    // layout text.
    if (args.containsKey("confirmTitle")) {
      mFragment.setConfirmTitle(args.getString("confirmTitle"));
    }
  }

  public ConfirmationDialog build() {
    ConfirmationDialog fragment = new ConfirmationDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ConfirmationDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
