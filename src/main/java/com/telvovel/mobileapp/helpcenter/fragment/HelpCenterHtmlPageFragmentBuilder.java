/*
 * Stores a required URL under the key "_url" in a Bundle and attaches that bundle as a
 * HelpCenterHtmlPageFragment's arguments. injectArguments later reads the URL back into the
 * fragment.
 */
package com.telvovel.mobileapp.helpcenter.fragment;

import android.os.Bundle;

import java.util.Objects;

public final class HelpCenterHtmlPageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpCenterHtmlPageFragmentBuilder(String _url) {
    // A null URL is rejected here, so a bundle made by this builder always holds a non-null string
    // under "_url".
    Objects.requireNonNull(_url, "Argument '_url' must not be null.");
    mArguments.putString("_url", _url);
  }

  public static HelpCenterHtmlPageFragment newHelpCenterHtmlPageFragment(String _url) {
    return new HelpCenterHtmlPageFragmentBuilder(_url).build();
  }

  /**
   * Returns a new {@link Bundle} containing original arguments. Mutating returned bundle does not
   * affect the original arguments of the builder itself.
   *
   * @return arguments bundle
   */
  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Call this only after arguments were attached. A fragment with no bundle, or with a bundle
   * lacking "_url", fails with IllegalStateException instead of getting a null URL.
   */
  public static final void injectArguments(HelpCenterHtmlPageFragment _fragment) {
    Bundle arguments = _fragment.getArguments();
    if (arguments == null)  {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!arguments.containsKey("_url")) {
      throw new IllegalStateException("required argument _url is not set");
    }
    _fragment.set_url(arguments.getString("_url"));
  }

  public HelpCenterHtmlPageFragment build() {
    HelpCenterHtmlPageFragment fragment = new HelpCenterHtmlPageFragment();
    // Hands over the builder's own bundle, unlike buildBundle, which returns a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends HelpCenterHtmlPageFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
