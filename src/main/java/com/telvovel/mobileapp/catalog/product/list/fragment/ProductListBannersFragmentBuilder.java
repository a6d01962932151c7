package com.telvovel.mobileapp.catalog.product.list.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.catalog.ProductListBanner;

import java.util.List;

/**
 * Builds arguments for ProductListBannersFragment; the banner list is stored through the Parceler
 * bundler rather than as a plain bundle value.
 */
public final class ProductListBannersFragmentBuilder {
  private static final ParcelerArgsBundler $$ARGSBundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public ProductListBannersFragmentBuilder(List<ProductListBanner> banners) {
    if (banners == null) {
      throw new NullPointerException("Argument 'banners' must not be null.");
    }

    // This marker key records that banners was set; injectArguments checks for it, since the
    // bundler's own storage key is not visible here.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.banners", true);
    // A null list was rejected above, so the bundler always receives a list.
    $$ARGSBundler.put("banners",banners,mArguments);
  }

  public static ProductListBannersFragment newProductListBannersFragment(
      List<ProductListBanner> banners) {
    return new com.telvovel.mobileapp.catalog.product.list.fragment.ProductListBannersFragmentBuilder(banners)
    .build();
  }

  /**
   * @return The {@link android.os.Bundle} that has currently been built by this Builder
   */
  public Bundle buildBundle() {
    // Returns a copy, so callers cannot change the builder's arguments.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(ProductListBannersFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Presence is checked through the marker key, not through "banners" itself.
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.banners")) {
      throw new IllegalStateException("required argument banners is not set");
    }
    // Read back through the same bundler and key used in the constructor; the unchecked cast
    // assumes a list was stored.
    fragment.banners = (List)$$ARGSBundler.get("banners",args);
  }

  /**
   * Creates a new {@link ProductListBannersFragment} and sets
   * all arguments as {@link ProductListBannersFragment#getArguments() arguments} to the new
   * Fragment
   * @return The new Fragment with its arguments
   *
   * @see ProductListBannersFragment#getArguments()
   * @see Fragment#setArguments(Bundle)
   */
  public ProductListBannersFragment build() {
    ProductListBannersFragment fragment = new ProductListBannersFragment();
    // The builder's bundle is shared with every fragment it builds.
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
  public <F extends ProductListBannersFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
