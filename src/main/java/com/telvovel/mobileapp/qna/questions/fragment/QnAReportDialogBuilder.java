/*
 * Carries two required ints to QnAReportDialog under their own names. injectArguments copies them
 * into mIsForWhat and mTitle.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.os.Bundle;

/**
 * Builds the argument Bundle for QnAReportDialog and reads it back into the dialog's fields: the
 * string resources of what is reported ("question", "answer") and of the title.
 */
public final class QnAReportDialogBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * Both values are required, so the constructor takes them, and every dialog built here has both.
   */
  public QnAReportDialogBuilder(int isForWhat, int title) {
    mArguments.putInt("isForWhat", isForWhat);
    mArguments.putInt("title", title);
  }

  public static QnAReportDialog newQnAReportDialog(int isForWhat, int title) {
    return new QnAReportDialogBuilder(isForWhat, title).build();
  }

  public Bundle buildBundle() {
    return new Bundle(mArguments);
  }

  public static final void injectArguments(QnAReportDialog fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // The keys are checked one at a time. A Bundle without isForWhat throws before title is looked
    // at, and mIsForWhat is already set when title's check throws.
    if (!args.containsKey("isForWhat")) {
      throw new IllegalStateException("required argument isForWhat is not set");
    }
    fragment.mIsForWhat = args.getInt("isForWhat");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.mTitle = args.getInt("title");
  }

  public QnAReportDialog build() {
    QnAReportDialog fragment = new QnAReportDialog();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends QnAReportDialog> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
