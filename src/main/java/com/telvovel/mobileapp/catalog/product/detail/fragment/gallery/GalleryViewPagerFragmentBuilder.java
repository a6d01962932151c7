/*
 * The constructor stores the three required values, and fluent setters add the optional item and
 * flags. The item is written through a shared Parceler bundler alongside a boolean marker key, and
 * injectArguments reads the item back only when that marker is true. Missing required keys raise
 * IllegalStateException; absent optional keys leave the fragment's fields at their defaults (null
 * item, false flags).
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.gallery;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.product.UrlItem;

/**
 * Builds the argument bundle for GalleryViewPagerFragment and reads it back into the fragment.
 * position, count and isHostActivity are required; the item (stored through the Parceler
 * bundler) and the three flags are optional.
 */
public final class GalleryViewPagerFragmentBuilder {

  /**
   * Static and shared by all builders and by injectArguments, which uses the same instance to read
   * the item back.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public GalleryViewPagerFragmentBuilder(int position, int count, boolean isHostActivity) {
    mArguments.putInt("position", position);
    mArguments.putInt("count", count);
    mArguments.putBoolean("isHostActivity", isHostActivity);
  }

  public static GalleryViewPagerFragment newGalleryViewPagerFragment(int position, int count, boolean isHostActivity) {
    return new GalleryViewPagerFragmentBuilder(position, count, isHostActivity).build();
  }

  public GalleryViewPagerFragmentBuilder item(UrlItem item) {
    if (item != null) {
      // The marker is set beside the item so injectArguments can tell a stored item from none; a
      // null item sets neither, and the fragment's mItem stays null.
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.item", true);
      bundler.put("item", item, mArguments);
    }
    return this;
  }

  public GalleryViewPagerFragmentBuilder isClickable(boolean isClickable) {
    mArguments.putBoolean("isClickable", isClickable);
    return this;
  }

  public GalleryViewPagerFragmentBuilder areArrowsVisible(boolean areArrowsVisible) {
    mArguments.putBoolean("areArrowsVisible", areArrowsVisible);
    return this;
  }

  public GalleryViewPagerFragmentBuilder isZoomable(boolean isZoomable) {
    mArguments.putBoolean("isZoomable", isZoomable);
    return this;
  }

  public Bundle buildBundle() {
    // A copy of the arguments; changes to it do not reach the builder.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(GalleryViewPagerFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Each required key is checked before it is read, since getInt and getBoolean return 0 or
    // false for an absent key instead of failing.
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.mPosition = args.getInt("position");
    if (!args.containsKey("count")) {
      throw new IllegalStateException("required argument count is not set");
    }
    fragment.mCount = args.getInt("count");
    if (!args.containsKey("isHostActivity")) {
      throw new IllegalStateException("required argument isHostActivity is not set");
    }
    fragment.mIsHostActivity = args.getBoolean("isHostActivity");
    // getBoolean gives false when the marker is absent, so an item is read only when item() was
    // called with a non-null value.
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.item")) {
      fragment.mItem = bundler.get("item", args);
    }
    // Optional flags are copied only when present; otherwise the fragment keeps false.
    if (args.containsKey("isClickable")) {
      fragment.mIsClickable = args.getBoolean("isClickable");
    }
    if (args.containsKey("areArrowsVisible")) {
      fragment.mAreArrowsVisible = args.getBoolean("areArrowsVisible");
    }
    if (args.containsKey("isZoomable")) {
      fragment.mIsZoomable = args.getBoolean("isZoomable");
    }
  }

  public GalleryViewPagerFragment build() {
    GalleryViewPagerFragment fragment = new GalleryViewPagerFragment();
    // The builder's bundle itself is handed over, carrying the marker and the Parceler-stored item
    // as written.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends GalleryViewPagerFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
