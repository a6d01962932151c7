/*
 * Writes a Proposition65 into an argument Bundle for Proposition65DialogFragment and reads it back
 * again. The constructor rejects null. It stores a marker key and passes the object to a Parceler
 * bundler. build attaches the Bundle to a new or supplied fragment. The fragment calls
 * injectArguments to check the marker and restore mProposition65.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.description;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.product.Proposition65;

public final class Proposition65DialogFragmentBuilder {

  private final android.os.Bundle mArguments = new android.os.Bundle();

  /**
   * A single bundler is shared by all builders and by injectArguments, so writing and reading use
   * the same format.
   */
  private final static ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  public Proposition65DialogFragmentBuilder(Proposition65 mProposition65) {
    if (mProposition65 == null) {
      throw new NullPointerException("Argument 'mProposition65' must not be null.");
    }
    // The marker shows that the argument was written, because the bundler stores the object itself
    // under its own key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.proposition65", true);
    bundler.put("proposition65", mProposition65, mArguments);
  }

  public static com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment newProposition65DialogFragment(Proposition65 mProposition65) {
    return new Proposition65DialogFragmentBuilder(mProposition65).build();
  }

  /**
   * buildBundle hands out a copy, so a caller can change it without touching mArguments. build and
   * build(F) pass mArguments itself.
   */
  public android.os.Bundle buildBundle() {
    android.os.Bundle args = new android.os.Bundle();
    args.putAll(mArguments);
    return args;
  }

  public static final void injectArguments(com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment target) {
    android.os.Bundle args = target.getArguments();
    // This fails when the fragment was created without a builder, or when its arguments were
    // replaced without the marker.
    if (args == null) {
      throw new java.lang.IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.proposition65")) {
      throw new java.lang.IllegalStateException("required argument proposition65 is not set");
    }

    // The marker was found, so the object is read back through the same bundler that wrote it.
    target.mProposition65 = (bundler.get("proposition65", args));
  }

  public com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment build() {
    com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment fragment = new com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * This overload lets the caller supply an instance of a subclass, which then receives the same
   * arguments.
   */
  public <F extends com.telvovel.mobileapp.catalog.product.detail.fragment.description.Proposition65DialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
