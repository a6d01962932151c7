/*
 * Packs a required list of VariantCount items into a fragment argument Bundle and reads it back
 * out. The constructor or the static helper fills mArguments, and build attaches that Bundle to a
 * new or supplied RmaSelectReturnReasonFragment. Later, injectArguments restores target.items from
 * the fragment's own arguments. A marker key stored next to the list is what injectArguments
 * checks to decide whether the argument was set.
 */
package com.telvovel.mobileapp.rma.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;

import java.util.List;

public final class RmaSelectReturnReasonFragmentBuilder {
  /**
   * Shared by every builder and by injectArguments, so the list is written and read with the same
   * encoding.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public RmaSelectReturnReasonFragmentBuilder(List<VariantCount> items) {
    if (items == null) {
      throw new NullPointerException("Argument 'items' must not be null.");
    }
    mArguments = new Bundle();
    // Marker flag: injectArguments tests for this key, not for "items", before decoding the list.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items", true);
    bundler.put("items", items, mArguments);
  }

  public static RmaSelectReturnReasonFragment newRmaSelectReturnReasonFragment(
      List<VariantCount> items) {
    return new RmaSelectReturnReasonFragmentBuilder(items)
        .build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(RmaSelectReturnReasonFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items")) {
      throw new IllegalStateException("required argument items is not set");
    }
    target.items = bundler.get("items", args);
  }

  public RmaSelectReturnReasonFragment build() {
    RmaSelectReturnReasonFragment fragment = new RmaSelectReturnReasonFragment();
    // Both build methods hand over mArguments itself, whereas buildBundle returns a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends RmaSelectReturnReasonFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
