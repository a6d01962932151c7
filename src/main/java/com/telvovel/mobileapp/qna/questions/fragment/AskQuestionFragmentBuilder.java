/*
 * Carries the one int argument, reviewsCount, to AskQuestionFragment through its arguments Bundle.
 * injectArguments copies it into mReviewsCount.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;

/**
 * Builds the argument Bundle for AskQuestionFragment and reads it back into the fragment's
 * fields; the reviews count is required.
 */
public final class AskQuestionFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * The count is a constructor argument, so every builder has it, and build or
   * newAskQuestionFragment cannot make a fragment without it.
   */
  public AskQuestionFragmentBuilder(int reviewsCount) {
    mArguments.putInt("reviewsCount", reviewsCount);
  }

  public static AskQuestionFragment newAskQuestionFragment(int reviewsCount) {
    return new AskQuestionFragmentBuilder(reviewsCount).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AskQuestionFragment fragment) {
    Bundle args = fragment.getArguments();
    // Here a missing argument is an error. No Bundle, or a Bundle without reviewsCount, makes
    // injectArguments throw, for example for a fragment made with new AskQuestionFragment() alone.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("reviewsCount")) {
      throw new IllegalStateException("required argument reviewsCount is not set");
    }
    fragment.mReviewsCount = args.getInt("reviewsCount");
  }

  public AskQuestionFragment build() {
    AskQuestionFragment fragment = new AskQuestionFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AskQuestionFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
