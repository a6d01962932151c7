/*
 * Builds CancellationConfirmationDialogFragment instances with the required message and title
 * stored in a Bundle. injectArguments later reads those values back into the fragment's fields.
 * The keys "message" and "title" must match on both sides.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class CancellationConfirmationDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CancellationConfirmationDialogFragmentBuilder(@NonNull String message,
      @NonNull String title) {
    // Both arguments are checked at runtime despite @NonNull. A null throws NullPointerException
    // before the builder is created.
    if (message == null) {
      throw new NullPointerException("Argument 'mMessage' must not be null.");
    }
    mArguments.putString("message", message);
    if (title == null) {
      throw new NullPointerException("Argument 'mTitle' must not be null.");
    }
    mArguments.putString("title", title);
  }

  @NonNull
  public static CancellationConfirmationDialogFragment newCancellationConfirmationDialogFragment(
      @NonNull String message, @NonNull String title) {
    return new CancellationConfirmationDialogFragmentBuilder(message, title).build();
  }

  @NonNull
  public Bundle buildBundle() {
    // Returns a copy, so later changes to it don't reach the builder.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(@NonNull CancellationConfirmationDialogFragment target) {
    Bundle extras = target.getArguments();
    // Missing arguments, or either missing key, throw IllegalStateException rather than leaving a
    // field null.
    if (extras == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!extras.containsKey("message")) {
      throw new IllegalStateException("required argument message is not set");
    }
    target.mMessage = (String) extras.getString("message");
    if (!extras.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    target.mTitle = (String) extras.getString("title");
  }

  @NonNull
  public CancellationConfirmationDialogFragment build() {
    CancellationConfirmationDialogFragment fragment = new CancellationConfirmationDialogFragment();
    // Hands over the builder's own Bundle, not a copy, so fragments built from one builder share
    // it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends CancellationConfirmationDialogFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
