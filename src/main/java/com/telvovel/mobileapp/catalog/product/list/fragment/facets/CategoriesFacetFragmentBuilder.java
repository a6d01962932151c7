/*
 * Builds and reads back the argument Bundle for CategoriesFacetFragment. The constructor throws
 * NullPointerException for a null facet list or filter data. Each value is stored through a
 * Parceler bundler next to a marker boolean. build attaches the Bundle to a fragment.
 * injectArguments restores mFacets and mFilterData and throws IllegalStateException if the
 * arguments or a marker are missing.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.Facet;

import java.util.List;

public final class CategoriesFacetFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public CategoriesFacetFragmentBuilder(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    mArguments = new Bundle();
    if (facets == null) throw new NullPointerException("Argument 'mFacets' must not be null.");
    // The marker key only records that "facets" was supplied; injectArguments checks it before
    // reading the value back through the bundler.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.facets",true);
    bundler.put("facets",facets,mArguments);
    if (filterData == null) throw new NullPointerException("Argument 'mFilterData' must not be null.");
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData",true);
    bundler.put("filterData",filterData,mArguments);
  }

  @NonNull
  public static CategoriesFacetFragment newCategoriesFacetFragment(@NonNull List<Facet> facets,
      @NonNull FilterData filterData) {
    return new CategoriesFacetFragmentBuilder(facets, filterData).build();
  }

  @NonNull
  public Bundle buildBundle() {
    // A shallow copy, so callers can add keys to the result without touching the Bundle that build
    // attaches.
    return new Bundle(mArguments);
  }

  /**
   * Reads the values back in the same order they were written, checking each marker before the
   * bundler lookup.
   */
  public static final void injectArguments(@NonNull CategoriesFacetFragment target) {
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
  public CategoriesFacetFragment build() {
    CategoriesFacetFragment fragment = new CategoriesFacetFragment();
    // The same mArguments instance is given to every fragment built from this builder; it is not
    // copied.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends CategoriesFacetFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
