package com.telvovel.mobileapp.infopage.fragment;

import android.os.Bundle;

import com.telvovel.opcart.commons.domain.model.OpInfoPage;

import java.util.Objects;

/**
 * Builds the argument Bundle for InfoPageFragment and reads it back; the key "infoPage" is shared
 * between the writer in the constructor and the reader in injectArguments and must stay the same
 * in both.
 */
public final class InfoPageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InfoPageFragmentBuilder(OpInfoPage infoPage) {
    // infoPage is the only argument and is required, so null is rejected here rather than later
    // when injectArguments reads it.
    Objects.requireNonNull(infoPage, "Argument 'infoPage' must not be null.");
    mArguments.putParcelable("infoPage", infoPage);
  }

  public static InfoPageFragment newInfoPageFragment(OpInfoPage infoPage) {
    return new InfoPageFragmentBuilder(infoPage).build();
  }

  /**
   * @return A copy of the {@link Bundle} of arguments built up for this instance.
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Reads the arguments of {@code fragment} into its fields. Throws if no arguments are set or the
   * required {@code infoPage} argument is missing.
   */
  public static final void injectArguments(InfoPageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("infoPage")) {
      throw new IllegalStateException("required argument infoPage is not set");
    }
    fragment.infoPage = args.getParcelable("infoPage");
  }

  /**
   * Build a new instance of the {@code InfoPageFragment} with the arguments supplied to this
   * builder.
   */
  public InfoPageFragment build() {
    InfoPageFragment fragment = new InfoPageFragment();
    // The builder's own Bundle is handed over, not a copy, so calling build twice makes fragments
    // that share one Bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Sets the arguments supplied to this builder on the given fragment and returns it.
   */
  public <F extends InfoPageFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
