/*
 * Packs a required "info" string into a fragment argument Bundle and reads it back: the
 * constructor or static factory stores it, build attaches the Bundle to a fragment, and
 * injectArguments later copies it into the fragment's mInfo field, throwing if the Bundle or key
 * is absent.
 */
package com.telvovel.mobileapp.review.author.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class AuthorInfoFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AuthorInfoFragmentBuilder(String info) {
    Objects.requireNonNull(info, "Argument 'mInfo' must not be null.");
    mArguments.putString("info", info);
  }

  public static AuthorInfoFragment newAuthorInfoFragment(String info) {
    return new AuthorInfoFragmentBuilder(info).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so callers can change it without touching the builder's arguments.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AuthorInfoFragment target) {
    Bundle args = target.getArguments();
    if (args == null)
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    if (!args.containsKey("info"))
      throw new IllegalStateException("required argument info is not set");
    target.mInfo = args.getString("info");
  }

  public AuthorInfoFragment build() {
    AuthorInfoFragment fragment = new AuthorInfoFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AuthorInfoFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
