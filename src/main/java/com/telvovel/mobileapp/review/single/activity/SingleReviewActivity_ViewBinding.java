/*
 * Binds SingleReviewActivity's views and click handlers with ButterKnife, after the ancestor
 * binding has run. The constructor looks up each required view by id, casts it and stores it on
 * the activity. It attaches debounced click listeners to the two optional buttons if the layout
 * has them. unbind clears those fields and listeners, then calls the ancestor's unbind.
 */
package com.telvovel.mobileapp.review.single.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.mobileapp.internal.activity.OpProgressActivity_ViewBinding;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class SingleReviewActivity_ViewBinding extends OpProgressActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks this binding as
   * already cleared.
   */
  private SingleReviewActivity target;

  /**
   * Kept only so unbind can detach its listener; stays null when the layout has no
   * btn_view_product.
   */
  private View viewProductButton;

  private View writeReviewButton;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public SingleReviewActivity_ViewBinding(SingleReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleReviewActivity_ViewBinding(final SingleReviewActivity target, View source) {
    // The superclass binds its own views first, so ancestor fields are already set when the fields
    // below are assigned.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the given type; the
    // quoted field name goes into that error message.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mProductImage'", LoadingImageView.class);
    target.mHelpfulLabel = Utils.findRequiredViewAsType(source, R.id.tv_helpful_label, "field 'mHelpfulLabel'", TextView.class);
    target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'mReviewTitle'", TextView.class);
    target.mReviewText = Utils.findRequiredViewAsType(source, R.id.tv_review_text, "field 'mReviewText'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.sr_rating, "field 'mRating'", StarRating.class);
    target.mAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'mAuthor'", TextView.class);
    target.mPros = Utils.findRequiredViewAsType(source, R.id.tv_pros, "field 'mPros'", TextView.class);
    target.mCons = Utils.findRequiredViewAsType(source, R.id.tv_cons, "field 'mCons'", TextView.class);
    target.mBestUsedFor = Utils.findRequiredViewAsType(source, R.id.tv_best_used_for, "field 'mBestUsedFor'", TextView.class);
    target.mWouldRecommend = Utils.findRequiredViewAsType(source, R.id.tv_would_recommend, "field 'mWouldRecommend'", TextView.class);
    target.mUpVote = Utils.findRequiredViewAsType(source, R.id.iv_vote_up, "field 'mUpVote'", TextView.class);
    target.mDownVote = Utils.findRequiredViewAsType(source, R.id.iv_vote_down, "field 'mDownVote'", TextView.class);
    target.mReportFlag = Utils.findRequiredView(source, R.id.iv_report_flag, "field 'mReportFlag'");
    target.mExpertReview = Utils.findRequiredViewAsType(source, R.id.tv_expert_review, "field 'mExpertReview'", TextView.class);
    target.mProductTitleContainer = Utils.findRequiredView(source, R.id.ll_product_title_container, "field 'mProductTitleContainer'");
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_for, "field 'mProductTitle'", TextView.class);
    View view;
    // Unlike the required views above, this button is optional: findViewById returns null when the
    // layout lacks it, and then no listener is set.
    view = source.findViewById(R.id.btn_view_product);
    if (view != null) {
      viewProductButton = view;
      // The debouncing listener drops quick repeat taps, so onViewProduct is not called twice for
      // one double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewProduct();
        }
      });
    }
    view = source.findViewById(R.id.btn_write_review);
    if (view != null) {
      writeReviewButton = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onWriteReview();
        }
      });
    }
  }

  @Override
  public void unbind() {
    SingleReviewActivity target = this.target;
    // A second unbind call on the same binding throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mProductImage = null;
    target.mHelpfulLabel = null;
    target.mReviewTitle = null;
    target.mReviewText = null;
    target.mRating = null;
    target.mAuthor = null;
    target.mPros = null;
    target.mCons = null;
    target.mBestUsedFor = null;
    target.mWouldRecommend = null;
    target.mUpVote = null;
    target.mDownVote = null;
    target.mReportFlag = null;
    target.mExpertReview = null;
    target.mProductTitleContainer = null;
    target.mProductTitle = null;

    // Removing the listener breaks its reference to the activity; the null check covers a layout
    // that never had the button.
    if (viewProductButton != null) {
      viewProductButton.setOnClickListener(null);
      viewProductButton = null;
    }
    if (writeReviewButton != null) {
      writeReviewButton.setOnClickListener(null);
      writeReviewButton = null;
    }

    // The superclass is unbound last, after this class has cleared its own fields.
    super.unbind();
  }
}
