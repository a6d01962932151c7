/*
 * Handles the single required message. The constructor rejects a null message with a
 * NullPointerException. injectArguments throws IllegalStateException when the fragment has no
 * arguments or no message key, as with an ErrorDialog created without this builder.
 */
package com.telvovel.mobileapp.internal.dialog;

import android.os.Bundle;

import java.util.Objects;

/**
 * Puts the required error message into the dialog's arguments and reads it back after the dialog
 * is recreated.
 */
public final class ErrorDialogBuilder {
  private final Bundle mArguments = new Bundle();

  public ErrorDialogBuilder(CharSequence message) {
    mArguments.putCharSequence("message", Objects.requireNonNull(message, "Argument 'message' must not be null."));
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(final ErrorDialog mFragment) {
    Bundle args = mFragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("message")) {
      throw new IllegalStateException("required argument message is not set");
    }
    mFragment.setMessage(args.getCharSequence("message"));
  }

  public ErrorDialog build() {
    ErrorDialog fragment = new ErrorDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the arguments on an existing instance of an ErrorDialog subclass and returns it typed as
   * that subclass.
   */
  public <F extends ErrorDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
