/*
 * Builds ReviewProductPictureFragment arguments. The constructor takes the required title and
 * write-review flag, and chained setters add an optional old price, picture URL, price and save
 * text. injectArguments copies each present key into the fragment's fields and throws
 * IllegalStateException when the arguments, the title or the flag are absent. Optional keys that
 * were never set leave their fields untouched, so those fields stay null on a fresh fragment.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.os.Bundle;

public final class ReviewProductPictureFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Only the title is checked for null; the flag is a primitive and is always stored.
   */
  public ReviewProductPictureFragmentBuilder(String productTitle, boolean showWriteReviewBlock) {
    if (productTitle == null) {
      throw new NullPointerException("Argument 'mProductTitle' must not be null.");
    }
    mArguments.putString("productTitle", productTitle);
    mArguments.putBoolean("showWriteReviewBlock", showWriteReviewBlock);
  }

  public static ReviewProductPictureFragment newReviewProductPictureFragment(String productTitle,
      boolean showWriteReviewBlock) {
    return new ReviewProductPictureFragmentBuilder(productTitle, showWriteReviewBlock).build();
  }

  /**
   * Each optional setter returns this so calls chain, and setting a key twice keeps the last
   * value. A null value still stores the key, so injectArguments copies null into the field.
   */
  public ReviewProductPictureFragmentBuilder oldPrice(String oldPrice) {
    mArguments.putString("oldPrice", oldPrice);
    return this;
  }

  public ReviewProductPictureFragmentBuilder pictureUrl(String pictureUrl) {
    mArguments.putString("pictureUrl", pictureUrl);
    return this;
  }

  public ReviewProductPictureFragmentBuilder price(String price) {
    mArguments.putString("price", price);
    return this;
  }

  public ReviewProductPictureFragmentBuilder save(String save) {
    mArguments.putString("save", save);
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so edits to it leave this builder's Bundle unchanged.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(ReviewProductPictureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Optional keys are copied only when present; an absent key leaves the field as it was.
    if (args != null && args.containsKey("price")) {
      fragment.mPrice = args.getString("price");
    }
    if (args != null && args.containsKey("pictureUrl")) {
      fragment.mPictureUrl = args.getString("pictureUrl");
    }
    // Required keys throw when absent, so a fragment whose arguments lack the title or flag fails
    // here.
    if (!args.containsKey("productTitle")) {
      throw new IllegalStateException("required argument productTitle is not set");
    }
    fragment.mProductTitle = args.getString("productTitle");
    if (!args.containsKey("showWriteReviewBlock")) {
      throw new IllegalStateException("required argument showWriteReviewBlock is not set");
    }
    fragment.mShowWriteReviewBlock = args.getBoolean("showWriteReviewBlock");
    if (args != null && args.containsKey("oldPrice")) {
      fragment.mOldPrice = args.getString("oldPrice");
    }
    if (args != null && args.containsKey("save")) {
      fragment.mSave = args.getString("save");
    }
  }

  public ReviewProductPictureFragment build() {
    ReviewProductPictureFragment fragment = new ReviewProductPictureFragment();
    // Attaches the builder's own Bundle, not a copy like the one buildBundle returns.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a caller-supplied subclass instance and returns it with its own
   * type.
   */
  public <F extends ReviewProductPictureFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
