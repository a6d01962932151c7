/*
 * Binds a question row's views to its holder. Nine text views are looked up by id into the
 * holder's fields. The view-more-answers, not-answered and more-actions views get debouncing click
 * listeners that call the holder's methods. All three clicked views are kept in fields so unbind
 * can detach their listeners; unbind also nulls every bound field and may run only once.
 */
package com.telvovel.mobileapp.catalog.product.detail.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class ProductQnAListAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
    private ProductQnAListAdapter.QuestionViewHolder target;

    private View view2131298623;
    private View view2131298519;
    private View view2131297230;

    public ProductQnAListAdapter$QuestionViewHolder_ViewBinding(final ProductQnAListAdapter.QuestionViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds and casts, and throws if the id is absent or the view
        // is not a TextView.
        target.mTvA = Utils.findRequiredViewAsType(source, R.id.tv_a, "field 'mTvA'", TextView.class);
        target.mQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mQuestion'", TextView.class);
        target.mSpecialistAnswer = Utils.findRequiredViewAsType(source, R.id.tv_specialist_answer, "field 'mSpecialistAnswer'", TextView.class);
        target.mAnswerAuthorInfo = Utils.findRequiredViewAsType(source, R.id.tv_a_author_info, "field 'mAnswerAuthorInfo'", TextView.class);
        target.mAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'mAnswer'", TextView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // which binding needed the view.
        view = Utils.findRequiredView(source, R.id.tv_view_more_answers, "field 'mViewMoreAnswers' and method 'onViewMoreAnswers'");
        target.mViewMoreAnswers = Utils.castView(view, R.id.tv_view_more_answers, "field 'mViewMoreAnswers'", TextView.class);
        view2131298623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewMoreAnswers();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_question_not_answered, "field 'mQuestionNotAnswered' and method 'onSubmitYourAnswer'");
        target.mQuestionNotAnswered = Utils.castView(view, R.id.tv_question_not_answered, "field 'mQuestionNotAnswered'", TextView.class);
        view2131298519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitYourAnswer();
            }
        });
        target.mDislike = Utils.findRequiredViewAsType(source, R.id.tv_dislike, "field 'mDislike'", TextView.class);
        target.mLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mLike'", TextView.class);
        // The holder keeps no field for the more-actions view, so this stored reference is the
        // only one unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.iv_more_actions, "method 'onMoreActions'");
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, this one passes the clicked view on, and the holder
                // anchors its popup menu to it.
                target.onMoreActions(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductQnAListAdapter.QuestionViewHolder target = this.target;
        // target is nulled on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvA = null;
        target.mQuestion = null;
        target.mSpecialistAnswer = null;
        target.mAnswerAuthorInfo = null;
        target.mAnswer = null;
        target.mViewMoreAnswers = null;
        target.mQuestionNotAnswered = null;
        target.mDislike = null;
        target.mLike = null;

        // Clearing the listeners releases the anonymous handlers, which each hold the holder as
        // target.
        view2131298623.setOnClickListener(null);
        view2131298623 = null;
        view2131298519.setOnClickListener(null);
        view2131298519 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
    }
}
