/*
 * Creates ReviewsListFragment instances with their arguments in a Bundle and later copies those
 * arguments back into the fragment's fields. The constructor requires a non-null product title;
 * reviewsStatistics optionally stores statistics through the shared Parceler bundler together with
 * a boolean flag key. injectArguments throws when arguments or the title are missing, copies the
 * title, and reads statistics only when the flag is set, otherwise leaving mReviewsStatistics as
 * it was.
 */
package com.telvovel.mobileapp.review.list.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.legacy.models.product.ReviewsStatistics;

/**
 * @see ReviewsListFragment
 */
public final class ReviewsListFragmentBuilder {
  /**
   * One static bundler serves both the put in reviewsStatistics and the get in injectArguments.
   */
  private static final ParcelerArgsBundler parcelerArgsBundler = new ParcelerArgsBundler();

  private final Bundle mArguments;

  /**
   * Create the builder for ReviewsListFragment
   */
  public ReviewsListFragmentBuilder(String productTitle) {
    mArguments = new Bundle();
    // A null title throws NullPointerException, so every built fragment carries the required
    // productTitle key.
    if (productTitle == null) {
      throw new NullPointerException("Argument 'mProductTitle' must not be null.");
    }
    mArguments.putString("productTitle", productTitle);
  }

  /**
   * @param productTitle set the value for required argument <strong>mProductTitle</strong>
   */
  public static ReviewsListFragment newReviewsListFragment(String productTitle) {
    return new ReviewsListFragmentBuilder(productTitle).build();
  }

  /**
   * set the value for the optional argument <strong>mReviewsStatistics</strong>
   */
  public ReviewsListFragmentBuilder reviewsStatistics(ReviewsStatistics reviewsStatistics) {
    // The flag, not the statistics key itself, is what injectArguments checks before reading
    // statistics.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.reviewsStatistics", true);
    parcelerArgsBundler.put("reviewsStatistics", reviewsStatistics, mArguments);
    return this;
  }

  /**
   * Return the builder as arguments {@link android.os.Bundle}
   */
  public Bundle buildBundle() {
    // Returns a new Bundle with the same entries, so later builder calls do not change it.
    return new Bundle(mArguments);
  }

  /**
   * Inject the arguments of this builder into the given target
   */
  public static final void injectArguments(ReviewsListFragment target) {
    Bundle args = target.getArguments();
    if(args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("productTitle")) {
      throw new IllegalStateException("required argument productTitle is not set");
    }
    target.mProductTitle = args.getString("productTitle");
    if (args.getBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.reviewsStatistics")) {
      target.mReviewsStatistics = (ReviewsStatistics) parcelerArgsBundler.get("reviewsStatistics", args);
    }
  }

  public ReviewsListFragment build() {
    ReviewsListFragment fragment = new ReviewsListFragment();
    // Hands over the builder's own Bundle, unlike the copy returned by buildBundle.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Same as build but for a caller-supplied fragment, including subclasses.
   */
  public <F extends ReviewsListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
