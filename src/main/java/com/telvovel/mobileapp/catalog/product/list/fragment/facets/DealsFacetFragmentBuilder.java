/*
 * Builds and reads back the argument Bundle for DealsFacetFragment. The constructor validates both
 * arguments and stores each one through a Parceler bundler beside a marker boolean. build sets
 * that Bundle as the fragment's arguments. injectArguments restores mFacets and mFilterData and
 * fails with IllegalStateException when the arguments or either marker are missing.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;

import java.util.List;

public final class DealsFacetFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public DealsFacetFragmentBuilder(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    mArguments = new Bundle();
    if (facets == null) throw new NullPointerException("Argument 'mFacets' must not be null.");
    // Presence marker for "facets"; without it injectArguments refuses to read the value back.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.facets",true);
    bundler.put("facets",facets,mArguments);
    if (filterData == null) throw new NullPointerException("Argument 'mFilterData' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData",true);
    bundler.put("filterData",filterData,mArguments);
  }

  @NonNull
  public static DealsFacetFragment newDealsFacetFragment(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    return new DealsFacetFragmentBuilder(facets, filterData).build();
  }

  @NonNull
  public Bundle buildBundle() {
    // Returns a shallow copy, leaving the builder's own Bundle unchanged by edits to the result.
    return new Bundle(mArguments);
  }

  /**
   * Call only after arguments are set, or this throws IllegalStateException.
   */
  public static final void injectArguments(@NonNull DealsFacetFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.facets")) {
      throw new IllegalStateException("required argument facets is not set");
    }
    target.mFacets = bundler.get("facets",args);
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    target.mFilterData = bundler.get("filterData",args);
  }

  @NonNull
  public DealsFacetFragment build() {
    DealsFacetFragment fragment = new DealsFacetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments; the builder's Bundle is attached directly
   * rather than copied.
   */
  public <F extends DealsFacetFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
