/*
 * Carries RecommendedProductsFragment's required items list in its argument Bundle. The
 * constructor stores the list with a Parceler bundler next to a boolean flag. injectArguments,
 * called from the fragment's onCreate, checks that flag and puts the list back in mItems. build
 * and the static factory attach the bundle, while buildBundle hands out a copy.
 */
package com.telvovel.mobileapp.catalog.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.search.TopProduct;

import java.util.List;

/**
 * Builds the argument bundle for RecommendedProductsFragment and copies it back into the fragment's fields.
 */
public final class RecommendedProductsFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public RecommendedProductsFragmentBuilder(@NonNull List<TopProduct> items) {
    mArguments = new Bundle();
    // Null is rejected with a NullPointerException at construction, so no fragment can be built
    // without a list; an empty list is accepted.
    if (items != null) {
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items", true);
      bundler.put("items", items, mArguments);
    } else {
      throw new NullPointerException("Argument 'items' must not be null.");
    }
  }

  public static RecommendedProductsFragment newRecommendedProductsFragment(List<TopProduct> items) {
    return new RecommendedProductsFragmentBuilder(items).build();
  }

  /**
   * @return The {@link android.os.Bundle} that has currently been built by this Builder
   */
  @NonNull public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Must run after arguments are set; fails if the bundle is absent or lacks "items".
   */
  public static final void injectArguments(@NonNull RecommendedProductsFragment fragment) {
    Bundle args = fragment.getArguments();
    // A fragment made with new and no arguments fails here, in onCreate, rather than later in
    // onViewCreated.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items")) {
      throw new IllegalStateException("required argument items is not set");
    }
    // The field is overwritten even if newList has already set it before onCreate.
    fragment.mItems = bundler.get("items", args);
  }

  /**
   * Creates a new {@link RecommendedProductsFragment} and sets all arguments as its arguments.
   * @return The new Fragment with its arguments
   */
  @NonNull public RecommendedProductsFragment build() {
    RecommendedProductsFragment fragment = new RecommendedProductsFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects all given arguments to the given Fragment
   *
   * @param fragment The Fragment to inject the arguments to
   * @return The injected Fragment that is the same instance as the passed one
   */
  @NonNull public <F extends RecommendedProductsFragment> F build(@NonNull F fragment) {
    // Lets a subclass instance receive the same arguments, and returns it typed as that subclass.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
