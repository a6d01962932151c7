/*
 * Binds a QnASuccessFragment to its inflated layout: it looks up each view by id, stores it in the
 * fragment's field, and attaches debounced click listeners that call the fragment's handler
 * methods. The clickable views are also kept here so unbind can detach their listeners. The
 * constructor binds everything at once, and unbind reverses it and may run only once per instance.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class QnASuccessFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private QnASuccessFragment target;

  /**
   * References to every view given a listener, kept solely so unbind can clear those listeners.
   */
  private View view7f0905c1;

  private View view7f0905c3;

  private View view7f0905c4;

  private View view7f0905c2;

  private View view7f090120;

  public QnASuccessFragment_ViewBinding(final QnASuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The description string names
    // the affected field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_view_questions_answers, "field 'mQnAContainer' and method 'onQuestionsAnswersClicked'");
    // The three container rows are both stored as fragment fields and wired for clicks, so one
    // lookup serves both purposes.
    target.mQnAContainer = Utils.castView(view, R.id.rl_view_questions_answers, "field 'mQnAContainer'", RelativeLayout.class);
    view7f0905c3 = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated taps, which limits
    // duplicate events on the fragment's subjects.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionsAnswersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_answers_for_question, "field 'mAnswersForQuestionContainer' and method 'onAnswersForQuestion'");
    target.mAnswersForQuestionContainer = Utils.castView(view, R.id.rl_view_answers_for_question, "field 'mAnswersForQuestionContainer'", RelativeLayout.class);
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnswersForQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_reviews, "field 'mReviewsContainer' and method 'onReviewsClicked'");
    target.mReviewsContainer = Utils.castView(view, R.id.rl_view_reviews, "field 'mReviewsContainer'", RelativeLayout.class);
    view7f0905c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewsClicked();
      }
    });
    // The text views have no click handlers, so they are only looked up, type-checked and
    // assigned.
    target.mQuestionsAnswers = Utils.findRequiredViewAsType(source, R.id.tv_questions_answers, "field 'mQuestionsAnswers'", TextView.class);
    target.mReviews = Utils.findRequiredViewAsType(source, R.id.tv_reviews, "field 'mReviews'", TextView.class);
    target.mSubmittedTitle = Utils.findRequiredViewAsType(source, R.id.tv_submitted, "field 'mSubmittedTitle'", TextView.class);
    target.mSubmittedSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_we_ll_email_you, "field 'mSubmittedSubtitle'", TextView.class);
    // The button and the product row are wired for clicks only and are never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_continue_shopping, "method 'onContinueShoppingClicked'");
    view7f090120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueShoppingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_view_product, "method 'onProductClicked'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be nulled first and the fragment's views still cleared.
    QnASuccessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQnAContainer = null;
    target.mAnswersForQuestionContainer = null;
    target.mReviewsContainer = null;
    target.mQuestionsAnswers = null;
    target.mReviews = null;
    target.mSubmittedTitle = null;
    target.mSubmittedSubtitle = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding.
    view7f0905c3.setOnClickListener(null);
    view7f0905c3 = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905c4.setOnClickListener(null);
    view7f0905c4 = null;
    view7f090120.setOnClickListener(null);
    view7f090120 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;

    // The base class's bindings are released last, after this class's own.
    super.unbind();
  }
}
