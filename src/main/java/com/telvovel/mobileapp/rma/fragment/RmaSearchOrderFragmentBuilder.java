/*
 * Stores one FragmentState as a Parcelable in the argument Bundle. injectArguments casts it back
 * and passes it to setFragmentState. Because the state travels in the arguments, the same starting
 * state is restored whenever the fragment is recreated.
 */
package com.telvovel.mobileapp.rma.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Builds a {@link RmaSearchOrderFragment} that starts in the given state (e.g. the manual order
 * search form); injectArguments puts the state back into the fragment (also after a recreation).
 */
public final class RmaSearchOrderFragmentBuilder {
  /**
   * build() attaches this Bundle itself, while buildBundle() returns a copy.
   */
  private final Bundle mArguments = new Bundle();

  public RmaSearchOrderFragmentBuilder fragmentState(@NonNull RmaSearchOrderFragment.FragmentState fragmentState) {
    // Stored as a Parcelable, so the state object goes through parceling when the fragment's
    // arguments are saved.
    mArguments.putParcelable("fragmentState", fragmentState);
    return this;
  }

  @NonNull
  public Bundle buildBundle() {
    // A copy, so further builder calls do not reach it.
    return new Bundle(mArguments);
  }

  @NonNull
  public RmaSearchOrderFragment build() {
    RmaSearchOrderFragment fragment = new RmaSearchOrderFragment();
    // Each build() makes a new fragment but hands it the same Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends RmaSearchOrderFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(@NonNull RmaSearchOrderFragment fragment) {
    Bundle args = fragment.getArguments();
    // Without the key (a fragment made without this builder) the state stays Loading.
    if (args != null && args.containsKey("fragmentState")) {
      // The cast relies on the key having been written only by fragmentState(), which accepts
      // nothing but a FragmentState.
      fragment.setFragmentState((RmaSearchOrderFragment.FragmentState) args.getParcelable("fragmentState"));
    }
  }
}
