/*
 * Packs a specification facet's filter state, slug, title and value list into a Bundle and
 * restores them into SpecificationFacetFragment's fields. slug and title go in as plain Bundle
 * strings under their own names. filterData and values go through the Parceler-based args bundler,
 * each with a boolean marker key. injectArguments checks each key before reading it and throws
 * IllegalStateException for the first one missing.
 */
package com.telvovel.mobileapp.catalog.product.list.fragment.facets;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.catalog.product.list.FilterData;
import com.telvovel.opcart.commons.domain.model.catalog.SpecificationFacet;

import java.util.List;

public final class SpecificationFacetFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public SpecificationFacetFragmentBuilder(@NonNull FilterData filterData, @NonNull String slug,
      @NonNull String title, @NonNull List<SpecificationFacet.Value> values) {
    mArguments = new Bundle();
    if (filterData != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData", true);
      bundler.put("filterData", filterData, mArguments);
    } else {
      throw new NullPointerException("Argument 'mFilterData' must not be null.");
    }
    if (slug != null) {
      // Plain strings need no marker key: containsKey("slug") in injectArguments checks for the
      // value itself.
      mArguments.putString("slug", slug);
    } else {
      throw new NullPointerException("Argument 'slug' must not be null.");
    }
    if (title != null) {
      mArguments.putString("title", title);
    } else {
      throw new NullPointerException("Argument 'title' must not be null.");
    }
    if (values != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.values", true);
      bundler.put("values", values, mArguments);
    } else {
      throw new NullPointerException("Argument 'mValues' must not be null.");
    }
  }

  /**
   * Builds a fragment in one call; any null argument throws NullPointerException from the
   * constructor.
   */
  public static SpecificationFacetFragment newSpecificationFacetFragment(FilterData filterData,
      String slug, String title, List<SpecificationFacet.Value> values) {
    return new SpecificationFacetFragmentBuilder(filterData, slug, title, values).build();
  }

  /**
   * Returns a copy, so changes to it do not alter this builder's arguments.
   */
  @NonNull public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Reads in the order filter data, title, slug, values, so when several are missing the error
   * names the first in that order. It must run before onStart, which uses all four fields.
   */
  public static final void injectArguments(@NonNull SpecificationFacetFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.filterData")) {
      throw new IllegalStateException("required argument filterData is not set");
    }
    fragment.mFilterData = bundler.get("filterData", args);
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (!args.containsKey("slug")) {
      throw new IllegalStateException("required argument slug is not set");
    }
    fragment.slug = args.getString("slug");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.values")) {
      throw new IllegalStateException("required argument values is not set");
    }
    fragment.mValues = bundler.get("values", args);
  }

  /**
   * Passes the builder's own Bundle, not a copy.
   */
  @NonNull public SpecificationFacetFragment build() {
    SpecificationFacetFragment fragment = new SpecificationFacetFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Applies the same arguments to an instance the caller supplies, such as a subclass.
   */
  @NonNull public <F extends SpecificationFacetFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
