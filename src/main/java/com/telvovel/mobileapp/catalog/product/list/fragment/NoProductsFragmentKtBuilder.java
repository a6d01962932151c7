package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;

/**
 * Builds the argument bundle for NoProductsFragmentKt and copies it back into the fragment's
 * fields.
 */
public final class NoProductsFragmentKtBuilder {
  private final Bundle mArguments = new Bundle();

  public NoProductsFragmentKtBuilder(String query) {
    // The query is required, so null is rejected here instead of failing later in injectArguments.
    if (query == null) {
      throw new NullPointerException("Argument 'query' must not be null.");
    }

    mArguments.putString("query",query);
  }

  public static NoProductsFragmentKt newNoProductsFragmentKt(String query) {
    return new com.telvovel.mobileapp.catalog.product.list.fragment.NoProductsFragmentKtBuilder(query)
    .build();
  }

  /**
   * @return The {@link android.os.Bundle} that has currently been built by this Builder
   */
  public Bundle buildBundle() {
    // Returns a copy, so changes to the result do not reach this builder.
    return new Bundle(mArguments);
  }

  /**
   * Must run after arguments are set; fails if the bundle is absent or lacks "query".
   */
  public static final void injectArguments(NoProductsFragmentKt fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("query")) {
      throw new IllegalStateException("required argument query is not set");
    }
    fragment.query = (String)args.getString("query");
  }

  /**
   * Creates a new {@link NoProductsFragmentKt} and sets
   * all arguments as {@link NoProductsFragmentKt#getArguments() arguments} to the new
   * Fragment
   * @return The new Fragment with its arguments
   *
   * @see NoProductsFragmentKt#getArguments()
   * @see Fragment#setArguments(Bundle)
   */
  public NoProductsFragmentKt build() {
    NoProductsFragmentKt fragment = new NoProductsFragmentKt();
    // The builder's own bundle is handed over, so several build calls share one bundle instance.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Injects all given arguments to the given Fragment
   * 
   * @param fragment The Fragment to inject the arguments to
   * @return The injected Fragment that is the same instance as the passed one
   * @see Fragment#setArguments(Bundle)
   */
  public <F extends NoProductsFragmentKt> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
