/*
 * Packs the three arguments an AnswersFragment needs into a Bundle, and later reads them back into
 * the fragment's fields. A caller gets the fragment from the constructor followed by build, or
 * from the static newAnswersFragment shortcut. The fragment then calls injectArguments on the
 * Bundle it received. Both sides use the same key names, and productPresentation goes through the
 * shared Parceler bundler along with a boolean marker key that injectArguments checks for.
 */
package com.telvovel.mobileapp.qna.answers.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.qna.questions.data.ProductPresentation;

import java.util.Objects;

public final class AnswersFragmentBuilder {
  /**
   * Shared by put and get, so the product is stored and read back in the same way.
   */
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public AnswersFragmentBuilder(boolean openSubmitAnswer,
      ProductPresentation productPresentation, String questionUuid) {
    mArguments.putBoolean("openSubmitAnswer", openSubmitAnswer);
    // A null product throws here, before any product key is put in the bundle; the message names
    // the fragment's field.
    Objects.requireNonNull(productPresentation, "Argument 'mProductPresentation' must not be null.");
    // On read, only this marker key is checked for presence, not the "productPresentation" key
    // itself.
    mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productPresentation", true);
    bundler.put("productPresentation", productPresentation, mArguments);
    Objects.requireNonNull(questionUuid, "Argument 'mQuestionUuid' must not be null.");
    mArguments.putString("questionUuid", questionUuid);
  }

  public static AnswersFragment newAnswersFragment(boolean openSubmitAnswer,
      ProductPresentation productPresentation, String questionUuid) {
    return new AnswersFragmentBuilder(openSubmitAnswer, productPresentation, questionUuid).build();
  }

  public Bundle buildBundle() {
    // A copy, so changes made to the returned Bundle do not reach the builder.
    return new Bundle(mArguments);
  }

  public static final void injectArguments(AnswersFragment injectionTarget) {
    // Each field is assigned as soon as its check passes, so a missing later key throws after the
    // earlier fields are already set.
    Bundle args = injectionTarget.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("openSubmitAnswer")) {
      throw new IllegalStateException("required argument openSubmitAnswer is not set");
    }
    injectionTarget.mOpenSubmitAnswer = args.getBoolean("openSubmitAnswer");
    if (!args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.productPresentation")) {
      throw new IllegalStateException("required argument productPresentation is not set");
    }
    injectionTarget.mProductPresentation = bundler.get("productPresentation", args);
    if (!args.containsKey("questionUuid")) {
      throw new IllegalStateException("required argument questionUuid is not set");
    }
    injectionTarget.mQuestionUuid = args.getString("questionUuid");
  }

  public AnswersFragment build() {
    AnswersFragment fragment = new AnswersFragment();
    // Unlike buildBundle, this hands the fragment the builder's own Bundle rather than a copy.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a caller-supplied subclass instance the same arguments and keeps its static type.
   */
  public <F extends AnswersFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
