/*
 * Packs the three arguments a PriceFacetsFragment needs into a Bundle and later unpacks them into
 * the fragment's fields. The constructor rejects each argument if null, stores it with the
 * Parceler-based args bundler and pairs it with a boolean marker key, which injectArguments checks
 * before reading. Fragments come from build() or newPriceFacetsFragment, and injectArguments must
 * then run on the fragment to fill mFilterData, mPriceFacet and mPriceRangeFacets.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.PriceRangeFacet;
import com.telvovel.opcart.commons.domain.model.catalog.PricesFacet;

import java.util.List;

public final class PriceFacetsFragmentBuilder {
  /**
   * Shared by all builder instances and by injectArguments; put and get must use the same key
   * names, such as "filterData".
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public PriceFacetsFragmentBuilder(@NonNull FilterData filterData, @NonNull PricesFacet priceFacet,
      @NonNull List<PriceRangeFacet> priceRangeFacets) {
    mArguments = new Bundle();
    // A null argument fails here, when the builder is constructed, rather than later inside the
    // fragment.
    if (filterData != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData", true);
      bundler.put("filterData", filterData, mArguments);
    } else {
      throw new NullPointerException("Argument 'mFilterData' must not be null.");
    }
    if (priceFacet != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.priceFacet", true);
      bundler.put("priceFacet", priceFacet, mArguments);
    } else {
      throw new NullPointerException("Argument 'mPriceFacet' must not be null.");
    }
    if (priceRangeFacets != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.priceRangeFacets", true);
      bundler.put("priceRangeFacets", priceRangeFacets, mArguments);
    } else {
      throw new NullPointerException("Argument 'mPriceRangeFacets' must not be null.");
    }
  }

  public static  PriceFacetsFragment newPriceFacetsFragment(FilterData filterData, PricesFacet priceFacet,
      List<PriceRangeFacet> priceRangeFacets) {
    return new PriceFacetsFragmentBuilder(filterData, priceFacet, priceRangeFacets).build();
  }

  /**
   * Returns a copy, so changes to it do not reach this builder's arguments.
   */
  @NonNull public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException if there are no arguments or a marker key is missing; keys are
   * checked in the order ranges, filter data, price facet, and the first missing one is reported.
   */
  public static final void injectArguments(@NonNull PriceFacetsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.priceRangeFacets")) {
      throw new IllegalStateException("required argument priceRangeFacets is not set");
    }
    fragment.mPriceRangeFacets = bundler.get("priceRangeFacets", args);
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    fragment.mFilterData = bundler.get("filterData", args);
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.priceFacet")) {
      throw new IllegalStateException("required argument priceFacet is not set");
    }
    fragment.mPriceFacet = bundler.get("priceFacet", args);
  }

  /**
   * Hands the builder's own Bundle to the fragment, not a copy as buildBundle does.
   */
  @NonNull public PriceFacetsFragment build() {
    PriceFacetsFragment fragment = new PriceFacetsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own instance, such as a subclass, which receives the same arguments.
   */
  @NonNull public <F extends PriceFacetsFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
