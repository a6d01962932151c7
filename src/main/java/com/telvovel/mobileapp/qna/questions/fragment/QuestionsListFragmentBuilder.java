/*
 * Builds and reads back the argument Bundle for a QuestionsListFragment, using the same pattern as
 * QnASuccessFragmentBuilder. productName, productUrl and reviewCount are required constructor
 * arguments; isWriteQuestion is an optional chained setter. injectArguments restores them into the
 * fragment's fields, so the keys must stay identical in both places.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;

public final class QuestionsListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public QuestionsListFragmentBuilder(String productName, String productUrl,
      int reviewCount) {
    // productName is checked first, so when both strings are null the exception names the product
    // name.
    if (productName == null) {
      throw new NullPointerException("Argument 'mProductName' must not be null.");
    }
    mArguments.putString("productName", productName);
    if (productUrl == null) {
      throw new NullPointerException("Argument 'mProductUrl' must not be null.");
    }
    mArguments.putString("productUrl", productUrl);
    mArguments.putInt("reviewCount", reviewCount);
  }

  public static QuestionsListFragment newQuestionsListFragment(String productName,
      String productUrl, int reviewCount) {
    return new QuestionsListFragmentBuilder(productName, productUrl, reviewCount).build();
  }

  /**
   * When this is not called, the key is absent and injectArguments leaves the fragment's own
   * default in place.
   */
  public QuestionsListFragmentBuilder isWriteQuestion(boolean isWriteQuestion) {
    mArguments.putBoolean("isWriteQuestion", isWriteQuestion);
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  /**
   * Throws IllegalStateException if the arguments are missing or any of the three required keys is
   * absent. String values are read as stored, so a null placed directly in the Bundle would reach
   * the fragment.
   */
  public static final void injectArguments(QuestionsListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("productUrl")) {
      throw new IllegalStateException("required argument productUrl is not set");
    }
    fragment.mProductUrl = args.getString("productUrl");
    if (!args.containsKey("reviewCount")) {
      throw new IllegalStateException("required argument reviewCount is not set");
    }
    fragment.mReviewCount = args.getInt("reviewCount");
    if (!args.containsKey("productName")) {
      throw new IllegalStateException("required argument productName is not set");
    }
    fragment.mProductName = args.getString("productName");
    if (args != null && args.containsKey("isWriteQuestion")) {
      fragment.mIsWriteQuestion = args.getBoolean("isWriteQuestion");
    }
  }

  public QuestionsListFragment build() {
    QuestionsListFragment fragment = new QuestionsListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Applies the same arguments to a caller-supplied instance, such as a subclass of
   * QuestionsListFragment.
   */
  public <F extends QuestionsListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
