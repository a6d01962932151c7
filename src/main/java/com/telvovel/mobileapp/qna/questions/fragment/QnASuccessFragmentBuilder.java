/*
 * Collects a QnASuccessFragment's arguments into a Bundle under string keys, and injectArguments
 * later copies them back into the fragment's fields. The keys written here and read in
 * injectArguments must match exactly. answersCount, productUrl, questionsCount and reviewsCount
 * are required and taken by the constructor; isSubmitAnswer and showAllAnswersForQuestion are
 * optional chained setters.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;

public final class QnASuccessFragmentBuilder {
  /**
   * build() and build(F) pass this same Bundle to the fragment, whereas buildBundle() returns a
   * copy.
   */
  private final Bundle mArguments = new Bundle();

  public QnASuccessFragmentBuilder(int answersCount, String productUrl,
      int questionsCount, int reviewsCount) {
    mArguments.putInt("answersCount", answersCount);
    // productUrl is checked after answersCount has been stored, but the exception aborts
    // construction, so no builder is returned.
    if (productUrl == null) {
      throw new NullPointerException("Argument 'mProductUrl' must not be null.");
    }
    mArguments.putString("productUrl", productUrl);
    mArguments.putInt("questionsCount", questionsCount);
    mArguments.putInt("reviewsCount", reviewsCount);
  }

  public static QnASuccessFragment newQnASuccessFragment(int answersCount,
      String productUrl, int questionsCount, int reviewsCount) {
    return new QnASuccessFragmentBuilder(answersCount, productUrl, questionsCount, reviewsCount).build();
  }

  /**
   * If this is not called, the key is absent and the fragment keeps its field default of false.
   */
  public QnASuccessFragmentBuilder isSubmitAnswer(boolean isSubmitAnswer) {
    mArguments.putBoolean("isSubmitAnswer", isSubmitAnswer);
    return this;
  }

  public QnASuccessFragmentBuilder showAllAnswersForQuestion(boolean showAllAnswersForQuestion) {
    mArguments.putBoolean("showAllAnswersForQuestion", showAllAnswersForQuestion);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException when there are no arguments or any required key is missing. The
   * optional keys only overwrite the fragment's defaults when present. Required keys are tested
   * with containsKey only, so a key holding null still passes.
   */
  public static final void injectArguments(QnASuccessFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("answersCount")) {
      throw new IllegalStateException("required argument answersCount is not set");
    }
    fragment.mAnswersCount = args.getInt("answersCount");
    if (!args.containsKey("productUrl")) {
      throw new IllegalStateException("required argument productUrl is not set");
    }
    fragment.mProductUrl = args.getString("productUrl");
    if (!args.containsKey("reviewsCount")) {
      throw new IllegalStateException("required argument reviewsCount is not set");
    }
    fragment.mReviewsCount = args.getInt("reviewsCount");
    if (args != null && args.containsKey("showAllAnswersForQuestion")) {
      fragment.mShowAllAnswersForQuestion = args.getBoolean("showAllAnswersForQuestion");
    }
    if (!args.containsKey("questionsCount")) {
      throw new IllegalStateException("required argument questionsCount is not set");
    }
    fragment.mQuestionsCount = args.getInt("questionsCount");
    if (args != null && args.containsKey("isSubmitAnswer")) {
      fragment.mIsSubmitAnswer = args.getBoolean("isSubmitAnswer");
    }
  }

  public QnASuccessFragment build() {
    QnASuccessFragment fragment = new QnASuccessFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply an already-constructed QnASuccessFragment or subclass and gives it the
   * same argument Bundle.
   */
  public <F extends QnASuccessFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
