/*
 * Builds the argument Bundle for QuestionsListPictureFragment and reads it back into the
 * fragment's fields. The constructor requires a product presentation, stored through a Parceler
 * bundler, plus a marker flag. isAskQuestionVisible is optional. injectArguments throws if the
 * arguments or the marker are missing, and otherwise copies both values into the fragment.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;

import java.util.Objects;

public final class QuestionsListPictureFragmentBuilder {
  /**
   * One stateless bundler shared by all builders to write and read the product presentation.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public QuestionsListPictureFragmentBuilder(@NonNull ProductPresentation productPresentation) {
    // Marker flag under its own key; injectArguments tests it to confirm the product presentation
    // was stored, since the bundler writes the value under a different key.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productPresentation", true);

    bundler.put("productPresentation",
                Objects.requireNonNull(productPresentation, "Argument 'mProductPresentation' must not be null."),
                mArguments);
  }

  public static QuestionsListPictureFragment newQuestionsListPictureFragment(@NonNull ProductPresentation productPresentation) {
    return new QuestionsListPictureFragmentBuilder(productPresentation)
        .build();
  }

  public QuestionsListPictureFragmentBuilder isAskQuestionVisible(boolean isAskQuestionVisible) {
    mArguments.putBoolean("isAskQuestionVisible", isAskQuestionVisible);
    return this;
  }

  public Bundle buildBundle() {
    // Returns a copy, so later builder calls don't change a bundle already handed out.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(@NonNull QuestionsListPictureFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // When the key is absent, the fragment keeps its field default of true.
    if (args != null && args.containsKey("isAskQuestionVisible")) {
      fragment.mIsAskQuestionVisible = args.getBoolean("isAskQuestionVisible");
    }

    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productPresentation")) {
      throw new IllegalStateException("required argument productPresentation is not set");
    }

    // The marker check above guarantees a value was stored before this read.
    fragment.mProductPresentation = bundler.get("productPresentation", args);
  }

  public QuestionsListPictureFragment build() {
    QuestionsListPictureFragment fragment = new QuestionsListPictureFragment();
    // Gives the fragment the builder's own bundle rather than a copy as buildBundle does.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments.
   */
  public <F extends QuestionsListPictureFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
