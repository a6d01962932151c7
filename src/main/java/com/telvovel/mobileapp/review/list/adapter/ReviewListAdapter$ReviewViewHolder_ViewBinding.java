/*
 * Connects one review row holder to its inflated view: the constructor looks up each required
 * child by id, casts it to the type the holder declares and stores it in the matching holder
 * field, then routes taps on the report flag to reportAbusePressed. unbind undoes this by nulling
 * each field, detaching the flag's click listener and dropping the holder reference. It may be
 * called only once per binding.
 */
package com.telvovel.mobileapp.review.list.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class ReviewListAdapter$ReviewViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in. It is set to null by unbind, which is how a second unbind is detected.
   */
  private ReviewListAdapter.ReviewViewHolder target;

  /**
   * Report flag view, kept so that unbind can remove the click listener it received in the
   * constructor.
   */
  private View view2131297244;

  /**
   * Uses the findRequired lookups, so a layout missing any of these ids fails right here with the
   * quoted field name in the error, not later in setReview.
   */
  public ReviewListAdapter$ReviewViewHolder_ViewBinding(final ReviewListAdapter.ReviewViewHolder target, View source) {
    this.target = target;

    View view;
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
    target.mExpertReview = Utils.findRequiredViewAsType(source, R.id.tv_expert_review, "field 'mExpertReview'", TextView.class);
    target.mProductTitleContainer = Utils.findRequiredView(source, R.id.ll_product_title_container, "field 'mProductTitleContainer'");
    target.mProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_for, "field 'mProductTitle'", TextView.class);
    // Looked up as a plain View first because the same view is needed both as the cast mReportFlag
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.iv_report_flag, "field 'mReportFlag' and method 'reportAbusePressed'");
    target.mReportFlag = Utils.castView(view, R.id.iv_report_flag, "field 'mReportFlag'", ImageView.class);
    view2131297244 = view;
    // The debouncing listener drops repeated taps that arrive before the current click has been
    // dispatched, so one tap reaches reportAbusePressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reportAbusePressed(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewListAdapter.ReviewViewHolder target = this.target;
    // Guards the one-shot contract: after the first unbind target is null and any later call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mExpertReview = null;
    target.mProductTitleContainer = null;
    target.mProductTitle = null;
    target.mReportFlag = null;

    // Removing the listener breaks the link from the view back to the holder through the anonymous
    // click listener.
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
  }
}
