/*
 * Packs the authorization dialog's two options into a Bundle, and injectArguments reads them back
 * into the fragment. The guest author is a Parceler type rather than a Bundle primitive, so it
 * goes through ParcelerArgsBundler under its own key.
 */
package com.telvovel.mobileapp.qna.auth.fragment;

import android.os.Bundle;

import com.hannesdorfmann.fragmentargs.bundler.ParcelerArgsBundler;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;

/**
 * Builds the argument Bundle for QnAAuthorizationDialogFragment and reads it back into the
 * dialog's fields; both arguments are optional.
 */
public final class QnAAuthorizationDialogFragmentBuilder {
  private static final ParcelerArgsBundler bundler = new ParcelerArgsBundler();

  private final Bundle mArguments = new Bundle();

  public QnAAuthorizationDialogFragmentBuilder() {
  }

  public static QnAAuthorizationDialogFragment newQnAAuthorizationDialogFragment() {
    return new QnAAuthorizationDialogFragmentBuilder().build();
  }

  /** Answer wording instead of question wording. */
  public QnAAuthorizationDialogFragmentBuilder submitAnswer(boolean submitAnswer) {
    mArguments.putBoolean("submitAnswer", submitAnswer);
    return this;
  }

  /** The guest details given before, to fill in the guest form. */
  public QnAAuthorizationDialogFragmentBuilder qnAGuestAuthor(QnAGuestAuthor qnAGuestAuthor) {
    if (qnAGuestAuthor != null) {
      // Alongside the bundler's entry, this marker key records that an author was put, and
      // injectArguments checks the marker. A null author puts nothing, so the dialog's field keeps
      // its default.
      mArguments.putBoolean("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.qnAGuestAuthor", true);
      bundler.put("qnAGuestAuthor", qnAGuestAuthor, mArguments);
    }
    return this;
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(QnAAuthorizationDialogFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      return;
    }
    // Each value is assigned only when its key is present, so a missing argument leaves the field
    // as the fragment initialised it.
    if (args.containsKey("submitAnswer")) {
      fragment.mSubmitAnswer = args.getBoolean("submitAnswer");
    }
    if (args.containsKey("com.hannesdorfmann.fragmentargs.custom.bundler.2312A478rand.qnAGuestAuthor")) {
      fragment.mQnAGuestAuthor = bundler.get("qnAGuestAuthor", args);
    }
  }

  public QnAAuthorizationDialogFragment build() {
    QnAAuthorizationDialogFragment fragment = new QnAAuthorizationDialogFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends QnAAuthorizationDialogFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
