/*
 * Collects the required review id into a Bundle and creates ReportAbuseDialogFragment with it.
 * injectArguments later reads that Bundle back into the fragment's mReviewId and fails fast when
 * the id is absent.
 */
package com.telvovel.mobileapp.review.list.dialog;

import android.os.Bundle;

public final class ReportAbuseDialogFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ReportAbuseDialogFragmentBuilder(String reviewId) {
    // A null id is rejected at construction rather than when the fragment reads its arguments.
    if (reviewId == null) {
      throw new NullPointerException("Argument 'mReviewId' must not be null.");
    }
    mArguments.putString("reviewId", reviewId);
  }

  public static ReportAbuseDialogFragment newReportAbuseDialogFragment(String reviewId) {
    return new ReportAbuseDialogFragmentBuilder(reviewId).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to it do not reach this builder's arguments.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(ReportAbuseDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    // Both checks throw IllegalStateException: the first when the fragment has no arguments, the
    // second when the Bundle lacks reviewId.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("reviewId")) {
      throw new IllegalStateException("required argument reviewId is not set");
    }
    fragment.mReviewId = args.getString("reviewId");
  }

  public ReportAbuseDialogFragment build() {
    ReportAbuseDialogFragment fragment = new ReportAbuseDialogFragment();
    // Hands over the builder's own Bundle, not a copy like the one buildBundle makes.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ReportAbuseDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
