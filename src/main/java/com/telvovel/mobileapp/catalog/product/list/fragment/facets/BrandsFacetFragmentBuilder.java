/*
 * Builds and reads back the argument Bundle for BrandsFacetFragment. The constructor rejects null
 * arguments and stores each value through a Parceler bundler, adding a marker boolean for each
 * one. build attaches that Bundle to a new or supplied fragment. injectArguments later restores
 * mFacets and mFilterData from the fragment's arguments and fails fast if any marker is missing.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;

import java.util.List;

public final class BrandsFacetFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public BrandsFacetFragmentBuilder(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    mArguments = new Bundle();
    if (facets == null) throw new NullPointerException("Argument 'mFacets' must not be null.");
    // The marker boolean exists only so injectArguments can check presence; the value itself goes
    // under the plain "facets" key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.facets",true);
    bundler.put("facets",facets,mArguments);
    if (filterData == null) throw new NullPointerException("Argument 'mFilterData' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData",true);
    bundler.put("filterData",filterData,mArguments);
  }

  @NonNull
  public static BrandsFacetFragment newBrandsFacetFragment(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    return new BrandsFacetFragmentBuilder(facets, filterData).build();
  }

  @NonNull
  public Bundle buildBundle() {
    // Returns a shallow copy, so adding keys to the result does not change the builder's own
    // Bundle.
    return new Bundle(mArguments);
  }

  /**
   * Must be called on a fragment whose arguments were set by this builder; it throws
   * IllegalStateException when there are no arguments or when either marker key is absent.
   */
  public static final void injectArguments(@NonNull BrandsFacetFragment target) {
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
  public BrandsFacetFragment build() {
    BrandsFacetFragment fragment = new BrandsFacetFragment();
    // The builder's Bundle instance is attached as is, so fragments built twice from one builder
    // share the same Bundle object.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends BrandsFacetFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
