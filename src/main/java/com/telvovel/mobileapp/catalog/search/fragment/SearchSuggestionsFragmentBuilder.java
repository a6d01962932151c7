/*
 * Puts a required list of user searches into a fragment's argument bundle through a Parceler-based
 * bundler, and later reads it back into the fragment's mItems field. The constructor writes two
 * entries: the list itself and a separate presence flag. injectArguments looks for that flag
 * before it reads the list. So a fragment must get these arguments, through build or build(F),
 * before injectArguments runs. newSearchSuggestionsFragment is the constructor followed by build.
 */
package com.telvovel.mobileapp.catalog.search.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.search.UserSearch;

import java.util.ArrayList;

/**
 * Builds the argument bundle for SearchSuggestionsFragment and copies it back into the fragment's fields.
 */
public final class SearchSuggestionsFragmentBuilder {
  /**
   * One bundler is shared by every builder and by injectArguments, so the list is always read back
   * by the same bundler type that wrote it.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  public SearchSuggestionsFragmentBuilder(@NonNull ArrayList<UserSearch> items) {
    mArguments = new Bundle();
    // @NonNull is not enforced at runtime, so null is checked here: it throws before anything is
    // written to the bundle.
    if (items != null) {
      // This flag, not the "items" key, is what injectArguments tests to decide whether the
      // argument was supplied.
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items", true);
      bundler.put("items", items, mArguments);
    } else {
      throw new NullPointerException("Argument 'items' must not be null.");
    }
  }

  public static SearchSuggestionsFragment newSearchSuggestionsFragment(ArrayList<UserSearch> items) {
    return new SearchSuggestionsFragmentBuilder(items).build();
  }

  /**
   * @return The {@link android.os.Bundle} that has currently been built by this Builder
   */
  @NonNull public Bundle buildBundle() {
    // Returns a copy, so entries added to the returned bundle do not reach the builder's own
    // bundle.
    return new Bundle(mArguments);
  }

  /**
   * Must run after arguments are set; fails if the bundle is absent or lacks "items".
   */
  public static final void injectArguments(@NonNull SearchSuggestionsFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.items")) {
      throw new IllegalStateException("required argument items is not set");
    }
    // The list is read under the "items" key; the flag only guards this read.
    fragment.mItems = bundler.get("items", args);
  }

  /**
   * Creates a new {@link SearchSuggestionsFragment} and sets all arguments as its arguments.
   * @return The new Fragment with its arguments
   */
  @NonNull public SearchSuggestionsFragment build() {
    SearchSuggestionsFragment fragment = new SearchSuggestionsFragment();
    // The builder's own bundle is handed over, not a copy, so fragments built twice from one
    // builder share one bundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects all given arguments to the given Fragment
   *
   * @param fragment The Fragment to inject the arguments to
   * @return The injected Fragment that is the same instance as the passed one
   */
  @NonNull public <F extends SearchSuggestionsFragment> F build(@NonNull F fragment) {
    // Same bundle as build(); the passed fragment's existing arguments are replaced.
    fragment.setArguments(mArguments);
    return fragment;
  }
}
