/*
 * Connects an AnswersFragment to the views in its layout and wires up its click handlers. The
 * constructor first lets the base binding handle inherited views. It then looks up each view by
 * id, stores it in the fragment's field, and attaches debounced click listeners that call the
 * fragment's methods. unbind undoes this: it nulls the fields, detaches every listener it
 * attached, and then lets the base class clean up. It can run only once per binding.
 */
package com.telvovel.mobileapp.qna.answers.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.app.telvovel.views.buttons.SecondaryButton;
import com.google.android.material.appbar.AppBarLayout;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;
import com.telvovel.mobileapp.qna.questions.view.MultilineEditText;

public class AnswersFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private AnswersFragment target;

  /**
   * These view fields keep each view that received a listener, so unbind can remove that listener
   * later.
   */
  private View submitAnswerView;

  private View userInfoView;

  private View starRatingClickView;

  private View viewProductView;

  private View submitAnswerButtonView;

  public AnswersFragment_ViewBinding(final AnswersFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the layout has no such id, and the error names the field.
    target.mCountView = Utils.findRequiredViewAsType(source, R.id.tv_showing_count, "field 'mCountView'", TextView.class);
    target.mAnswersRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_answers_list, "field 'mAnswersRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sp_sort_by, "field 'mSortBySpinner'", Spinner.class);
    target.mFilterBySpinner = Utils.findRequiredViewAsType(source, R.id.sp_filter_by, "field 'mFilterBySpinner'", Spinner.class);
    target.mSubmitAnswerContainer = Utils.findRequiredViewAsType(source, R.id.rl_submit_answer_container, "field 'mSubmitAnswerContainer'", RelativeLayout.class);
    target.mAnswerText = Utils.findRequiredViewAsType(source, R.id.met_answer, "field 'mAnswerText'", MultilineEditText.class);
    target.mAnswerCounter = Utils.findRequiredViewAsType(source, R.id.tv_submit_answer_counter, "field 'mAnswerCounter'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Optional, since the layout may lack this id; the field can then be null, and the listener is
    // attached only when the view exists.
    view = source.findViewById(R.id.sb_submit_answer);
    target.mSubmitAnswer = Utils.castView(view, R.id.sb_submit_answer, "field 'mSubmitAnswer'", SecondaryButton.class);
    if (view != null) {
      submitAnswerView = view;
      // Debounced, so rapid repeated taps do not each trigger showAnswerForm.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.showAnswerForm();
        }
      });
    }
    view = source.findViewById(R.id.tv_user_info);
    target.mUserInfo = Utils.castView(view, R.id.tv_user_info, "field 'mUserInfo'", TextView.class);
    if (view != null) {
      userInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEditProfileClicked();
        }
      });
    }
    // Optional and without a click handler, so the field simply holds the view or null.
    target.mTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    view = source.findViewById(R.id.sr_rating);
    target.mStarRatingView = Utils.castView(view, R.id.sr_rating, "field 'mStarRatingView'", StarRating.class);
    if (view != null) {
      starRatingClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.reviewClicked();
        }
      });
    }
    // Only a click listener is bound here; no fragment field keeps this view.
    view = source.findViewById(R.id.tv_view_product);
    if (view != null) {
      viewProductView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewProductClicked();
        }
      });
    }
    // Bound only for its click method, but required: a missing view throws, so
    // submitAnswerButtonView is never null after construction, and unbind detaches it without a
    // check.
    view = Utils.findRequiredView(source, R.id.seb_submit_answer, "method 'submitAnswer'");
    submitAnswerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    AnswersFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's view references so it holds no views once they are unbound.
    target.mCountView = null;
    target.mAnswersRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mSortBySpinner = null;
    target.mFilterBySpinner = null;
    target.mSubmitAnswerContainer = null;
    target.mAnswerText = null;
    target.mAnswerCounter = null;
    target.mAppBarLayout = null;
    target.mSubmitAnswer = null;
    target.mUserInfo = null;
    target.mTitle = null;
    target.mStarRatingView = null;

    // Each optional view is detached only if it was found during binding.
    if (submitAnswerView != null) {
      submitAnswerView.setOnClickListener(null);
      submitAnswerView = null;
    }
    if (userInfoView != null) {
      userInfoView.setOnClickListener(null);
      userInfoView = null;
    }
    if (starRatingClickView != null) {
      starRatingClickView.setOnClickListener(null);
      starRatingClickView = null;
    }
    if (viewProductView != null) {
      viewProductView.setOnClickListener(null);
      viewProductView = null;
    }
    submitAnswerButtonView.setOnClickListener(null);
    submitAnswerButtonView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
