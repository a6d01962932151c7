/*
 * Binds a QuestionsListFragment's views from the layout root into the fragment's fields and
 * connects click listeners, then undoes both in unbind. The constructor runs the base binding
 * first, then looks up each view. Required lookups throw through ButterKnife's Utils if the view
 * is missing, while optional lookups and click targets may be absent. A listener is attached only
 * when its view exists, and that view is kept in a field so unbind can detach it. unbind clears
 * this class's fields and listeners first and then calls the base unbind.
 */
package com.telvovel.mobileapp.qna.questions.fragment;

import android.view.View;
import android.widget.LinearLayout;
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

public class QuestionsListFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  /**
   * Fragment whose fields are filled; set back to null by unbind, which is how a second unbind
   * call is detected.
   */
  private QuestionsListFragment target;

  /**
   * This field and the five below hold views that got a click listener; each stays null when the
   * layout has no such view, and unbind skips the null ones.
   */
  private View ratingView;

  private View writeQuestionView;

  private View userInfoView;

  private View needAnswerNowContactUsView;

  private View submitQuestionView;

  private View viewProductView;

  public QuestionsListFragment_ViewBinding(final QuestionsListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required views: findRequiredViewAsType throws if the id is missing or the view has the wrong
    // type, so every layout used with this fragment must contain these seven ids.
    target.mQuestionsCountView = Utils.findRequiredViewAsType(source, R.id.tv_showing_count, "field 'mQuestionsCountView'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mQuestionsListView = Utils.findRequiredViewAsType(source, R.id.rv_questions_list, "field 'mQuestionsListView'", RecyclerView.class);
    target.mSortBySpinner = Utils.findRequiredViewAsType(source, R.id.sp_sort_by, "field 'mSortBySpinner'", Spinner.class);
    target.mFilterBySpinner = Utils.findRequiredViewAsType(source, R.id.sp_filter_by, "field 'mFilterBySpinner'", Spinner.class);
    target.mStickyHeader = Utils.findRequiredViewAsType(source, R.id.ll_questions_sticky_header, "field 'mStickyHeader'", LinearLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Optional: the field is left null when the layout has no view with this id, so fragment code
    // must check it before use.
    target.mQuestionsTitleView = Utils.findOptionalViewAsType(source, R.id.tv_questions_title, "field 'mQuestionsTitleView'", TextView.class);
    View view;
    // Looked up with findViewById rather than a required lookup because this view is both optional
    // and clickable; castView checks the type, and a missing view leaves the field null.
    view = source.findViewById(R.id.sr_rating);
    target.mStarRatingView = Utils.castView(view, R.id.sr_rating, "field 'mStarRatingView'", StarRating.class);
    // The listener is attached only when the view exists, so layouts without a rating view simply
    // have no rating click.
    if (view != null) {
      ratingView = view;
      // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap calls the
      // handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onRatingClicked();
        }
      });
    }
    view = source.findViewById(R.id.seb_write_question);
    target.mWriteQuestion = Utils.castView(view, R.id.seb_write_question, "field 'mWriteQuestion'", SecondaryButton.class);
    if (view != null) {
      writeQuestionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWriteQuestionClicked();
        }
      });
    }
    target.mAskQuestionContainer = Utils.findOptionalViewAsType(source, R.id.rl_ask_question_container, "field 'mAskQuestionContainer'", RelativeLayout.class);
    target.mQuestionEditText = Utils.findOptionalViewAsType(source, R.id.met_question, "field 'mQuestionEditText'", MultilineEditText.class);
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
    view = source.findViewById(R.id.tv_need_answer_contact_us);
    target.mNeedAnswerNowContactUs = Utils.castView(view, R.id.tv_need_answer_contact_us, "field 'mNeedAnswerNowContactUs'", TextView.class);
    if (view != null) {
      needAnswerNowContactUsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNeedAnswerNowClicked();
        }
      });
    }
    target.mQuestionCounter = Utils.findOptionalViewAsType(source, R.id.tv_question_counter, "field 'mQuestionCounter'", TextView.class);
    // Submit and view-product have no fragment field; they are bound only to forward clicks, and
    // are skipped when absent.
    view = source.findViewById(R.id.seb_submit_question);
    if (view != null) {
      submitQuestionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSubmitQuestionClicked();
        }
      });
    }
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
  }

  /**
   * Clears the fragment's view fields and detaches every listener, so the fragment no longer holds
   * views and the views no longer reference the fragment.
   */
  @Override
  public void unbind() {
    QuestionsListFragment target = this.target;
    // A second unbind call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQuestionsCountView = null;
    target.mSwipeRefreshLayout = null;
    target.mQuestionsListView = null;
    target.mSortBySpinner = null;
    target.mFilterBySpinner = null;
    target.mStickyHeader = null;
    target.mAppBarLayout = null;
    target.mQuestionsTitleView = null;
    target.mStarRatingView = null;
    target.mWriteQuestion = null;
    target.mAskQuestionContainer = null;
    target.mQuestionEditText = null;
    target.mUserInfo = null;
    target.mNeedAnswerNowContactUs = null;
    target.mQuestionCounter = null;

    // Listeners are removed because each anonymous listener captures the fragment; the null checks
    // cover views the layout did not contain.
    if (ratingView != null) {
      ratingView.setOnClickListener(null);
      ratingView = null;
    }
    if (writeQuestionView != null) {
      writeQuestionView.setOnClickListener(null);
      writeQuestionView = null;
    }
    if (userInfoView != null) {
      userInfoView.setOnClickListener(null);
      userInfoView = null;
    }
    if (needAnswerNowContactUsView != null) {
      needAnswerNowContactUsView.setOnClickListener(null);
      needAnswerNowContactUsView = null;
    }
    if (submitQuestionView != null) {
      submitQuestionView.setOnClickListener(null);
      submitQuestionView = null;
    }
    if (viewProductView != null) {
      viewProductView.setOnClickListener(null);
      viewProductView = null;
    }

    // Base unbind runs last, after this class's own bindings are cleared.
    super.unbind();
  }
}
