/*
 * Packs the customer-rating counts and the filter state for a RatingFacetFragment into a Bundle
 * and restores them into its fields. The constructor null-checks each value, stores it with the
 * Parceler-based args bundler and flags it with a boolean marker key. injectArguments reads a
 * value only after finding its marker.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;

import java.util.Map;

public final class RatingFacetFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Ratings come first and filter data second here, the reverse of the other facet builders.
   */
  public RatingFacetFragmentBuilder(@NonNull Map<String, Integer> customerRatings,
      @NonNull FilterData filterData) {
    mArguments = new Bundle();
    if (customerRatings != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.customerRatings", true);
      bundler.put("customerRatings", customerRatings, mArguments);
    } else {
      throw new NullPointerException("Argument 'mCustomerRatings' must not be null.");
    }
    if (filterData != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData", true);
      bundler.put("filterData", filterData, mArguments);
    } else {
      throw new NullPointerException("Argument 'mFilterData' must not be null.");
    }
  }

  public static RatingFacetFragment newRatingFacetFragment(Map<String, Integer> customerRatings,
      FilterData filterData) {
    return new RatingFacetFragmentBuilder(customerRatings, filterData).build();
  }

  /**
   * Returns a copy, so edits to it leave the builder's arguments unchanged.
   */
  @NonNull public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Must run before onStart, which reads mCustomerRatings and mFilterData; throws
   * IllegalStateException when there are no arguments or a marker key is missing.
   */
  public static final void injectArguments(@NonNull RatingFacetFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.customerRatings")) {
      throw new IllegalStateException("required argument customerRatings is not set");
    }
    fragment.mCustomerRatings = bundler.get("customerRatings", args);
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    fragment.mFilterData = bundler.get("filterData", args);
  }

  /**
   * The fragment gets this builder's Bundle itself, not a copy.
   */
  @NonNull public RatingFacetFragment build() {
    RatingFacetFragment fragment = new RatingFacetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Applies the same arguments to an instance the caller supplies, such as a subclass.
   */
  @NonNull public <F extends RatingFacetFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
