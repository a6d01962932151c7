/*
 * Packs a question list and count into an arguments Bundle for the list fragment and reads them
 * back into its fields. The list goes through the Parceler bundler, while the count is stored as a
 * plain int. injectArguments copies both into the fragment and needs setArguments to have been
 * called first.
 */
package com.telvovel.mobileapp.catalog.product.detail.fragment.qna;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.opcart.commons.domain.model.catalog.Question;

import java.util.List;

public final class ProductQnAListFragmentBuilder {
  private static final ParcelerArgsBundler questionsBundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public ProductQnAListFragmentBuilder(List<Question> questions, int questionsCount) {
    if (questions == null) {
      throw new NullPointerException("Argument 'mQuestions' must not be null.");
    }
    // This boolean marker key, not the list itself, is what injectArguments checks to decide
    // whether the questions argument is present.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.questions", true);
    questionsBundler.put("questions", questions, mArguments);
    mArguments.putInt("questionsCount", questionsCount);
  }

  public static ProductQnAListFragment newProductQnAListFragment(List<Question> questions, int questionsCount) {
    return new ProductQnAListFragmentBuilder(questions, questionsCount).build();
  }

  public Bundle buildBundle() {
    // Returns a copy, so changes to the result don't reach this builder's arguments.
    return new Bundle(mArguments);
  }

  @SuppressWarnings({"ConstantConditions", "WrongConstant"})
  public static final void injectArguments(ProductQnAListFragment f) {
    Bundle args = f.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A missing count or marker throws instead of falling back to 0 or null.
    if (!args.containsKey("questionsCount")) {
      throw new IllegalStateException("required argument questionsCount is not set");
    }
    f.mQuestionsCount = args.getInt("questionsCount");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.questions")) {
      throw new IllegalStateException("required argument questions is not set");
    }
    f.mQuestions = (java.util.List<com.telvovel.opcart.commons.domain.model.catalog.Question>) questionsBundler.get("questions", args);
  }

  public ProductQnAListFragment build() {
    ProductQnAListFragment fragment = new ProductQnAListFragment();
    // Both build methods attach the same mArguments instance, so building twice from one builder
    // shares a single Bundle between fragments.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ProductQnAListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
