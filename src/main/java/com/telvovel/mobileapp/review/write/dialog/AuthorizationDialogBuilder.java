/*
 * Options are written into one Bundle, which is handed to the dialog as its arguments.
 * injectArguments later copies them back into the dialog's fields.
 */
package com.telvovel.mobileapp.review.write.dialog;

import android.os.Bundle;

/**
 * Builds the argument Bundle for AuthorizationDialog and reads it back into the dialog's fields;
 * the title is optional.
 */
public final class AuthorizationDialogBuilder {
  /**
   * Holds the arguments gathered so far. build() gives the dialog this object itself, while
   * buildBundle() gives a copy.
   */
  private final Bundle mArguments = new Bundle();

  public AuthorizationDialogBuilder() {
  }

  public static AuthorizationDialog newAuthorizationDialog() {
    return new AuthorizationDialogBuilder().build();
  }

  public AuthorizationDialogBuilder title(CharSequence title) {
    // A null title is never stored, so injectArguments leaves mTitle as it was.
    if (title != null) {
      mArguments.putCharSequence("title", title);
    }
    return this;
  }

  public Bundle buildBundle() {
    // A copy, so later setter calls on the builder do not change the returned Bundle.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AuthorizationDialog fragment) {
    Bundle args = fragment.getArguments();
    // Both checks are needed: a dialog made without arguments has getArguments() == null.
    if (args != null && args.containsKey("title")) {
      fragment.mTitle = args.getCharSequence("title");
    }
  }

  public AuthorizationDialog build() {
    AuthorizationDialog fragment = new AuthorizationDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Fills an existing instance, including a subclass, with the same arguments that build() would
   * set.
   */
  public <F extends AuthorizationDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
