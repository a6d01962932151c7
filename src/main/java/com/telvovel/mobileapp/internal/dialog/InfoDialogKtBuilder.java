/*
 * No argument is required here. Title and message are each written only when their setter is
 * called, and injectArguments copies back only the keys that are present. It still throws
 * IllegalStateException when the dialog has no arguments at all. An InfoDialogKt made through
 * build() passes that check even with neither value set, because build always sets a Bundle.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;

/**
 * Puts the optional title and message of an {@link InfoDialogKt} into its arguments and reads them
 * back after the dialog is recreated.
 */
public final class InfoDialogKtBuilder {
  private final Bundle mArguments = new Bundle();

  public InfoDialogKtBuilder() {
  }

  public InfoDialogKtBuilder title(CharSequence title) {
    mArguments.putCharSequence("title", title);
    return this;
  }

  public InfoDialogKtBuilder message(CharSequence message) {
    mArguments.putCharSequence("message", message);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final InfoDialogKt mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args.containsKey("title")) {
      mFragment.setTitle(args.getCharSequence("title"));
    }
    if (args.containsKey("message")) {
      mFragment.setMessage(args.getCharSequence("message"));
    }
  }

  public InfoDialogKt build() {
    InfoDialogKt fragment = new InfoDialogKt();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the same Bundle on a caller-made instance of an InfoDialogKt subclass.
   */
  public <F extends InfoDialogKt> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
