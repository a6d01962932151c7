/*
 * Packs a required GuestCheckOrderStatusFragmentArgs parcelable into a Bundle under the key
 * "_args" and attaches that Bundle to a fragment. injectArguments later reads the same key back
 * and passes it to set_args, so the builder has to set the arguments before injectArguments runs.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class GuestCheckOrderStatusFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public GuestCheckOrderStatusFragmentBuilder(GuestCheckOrderStatusFragmentArgs _args) {
    // Rejects null at construction so the failure surfaces here rather than later in
    // injectArguments.
    Objects.requireNonNull(_args, "Argument '_args' must not be null.");
    mArguments.putParcelable("_args", _args);
  }

  public static GuestCheckOrderStatusFragment newGuestCheckOrderStatusFragment(
      GuestCheckOrderStatusFragmentArgs _args) {
    return new GuestCheckOrderStatusFragmentBuilder(_args).build();
  }

  public Bundle buildBundle() {
    // Returns a copy of the mappings, so edits to the result leave mArguments unchanged.
    return new Bundle(mArguments);
  }

  @SuppressWarnings("UnknownNullness")
  public static final void injectArguments(GuestCheckOrderStatusFragment fragment) {
    Bundle arguments = fragment.getArguments();
    if(arguments == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The key must match the one written in the constructor, or this check throws.
    if(!arguments.containsKey("_args")) {
      throw new IllegalStateException("required argument _args is not set");
    }
    fragment.set_args(
        ((GuestCheckOrderStatusFragmentArgs)arguments.getParcelable("_args")));
  }

  public GuestCheckOrderStatusFragment build() {
    GuestCheckOrderStatusFragment fragment = new GuestCheckOrderStatusFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends GuestCheckOrderStatusFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
