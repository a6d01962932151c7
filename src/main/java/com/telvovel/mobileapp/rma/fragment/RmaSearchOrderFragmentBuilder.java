package com.telvovel.mobileapp.rma.fragment;

import android.os.Bundle;

/**
 * Builds a {@link RmaSearchOrderFragment} that starts in the given state (e.g. the manual order
 * search form).
 */
public final class RmaSearchOrderFragmentBuilder {
  private final Bundle mArguments = new Bundle();
  private RmaSearchOrderFragment.FragmentState fragmentState;

  public RmaSearchOrderFragmentBuilder fragmentState(RmaSearchOrderFragment.FragmentState fragmentState) {
    this.fragmentState = fragmentState;
    mArguments.putParcelable("fragmentState", fragmentState);
    return this;
  }

  public RmaSearchOrderFragment build() {
    RmaSearchOrderFragment result = new RmaSearchOrderFragment();
    result.setArguments(mArguments);
    if (fragmentState != null) result.setFragmentState(fragmentState);
    return result;
  }
}
