/*
 * Connects ReviewsStatisticsView's bound fields to their views in the inflated layout and routes
 * clicks on the write-review and view-product views to the target's writeReview and viewReview.
 * The constructor looks up each view by resource id and fails if one is missing or has the wrong
 * type. unbind reverses the work by nulling those fields and removing the two click listeners, and
 * it may run only once.
 */
package com.telvovel.mobileapp.review.list.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.opticsplanet.views.flowlayout.FlowLayout;
import com.app.telvovel.views.StarRating;

public class ReviewsStatisticsView_ViewBinding implements Unbinder {
  private ReviewsStatisticsView target;

  /**
   * The two views that received click listeners, kept so unbind can detach them.
   */
  private View view7f090949;
  private View view7f090940;

  public ReviewsStatisticsView_ViewBinding(ReviewsStatisticsView target) {
    // The single-argument form searches for the child views within the target view itself.
    this(target, target);
  }

  public ReviewsStatisticsView_ViewBinding(final ReviewsStatisticsView target, View source) {
    this.target = target;

    View view;
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.fl_average_rating, "field 'mFlowLayout'", FlowLayout.class);
    target.mAverageRating = Utils.findRequiredViewAsType(source, R.id.sr_average_rating, "field 'mAverageRating'", StarRating.class);
    target.mReviewsCount = Utils.findRequiredViewAsType(source, R.id.tv_statistics_reviews_count, "field 'mReviewsCount'", TextView.class);
    target.mCustomerRecommendations = Utils.findRequiredViewAsType(source, R.id.tv_customers_recommendations, "field 'mCustomerRecommendations'", TextView.class);
    target.mTopSeparator = Utils.findRequiredView(source, R.id.v_top_separator_1, "field 'mTopSeparator'");
    target.mReviewStatisticsContent = Utils.findRequiredViewAsType(source, R.id.rg_review_statistics_content, "field 'mReviewStatisticsContent'", LinearLayout.class);
    // This view is both assigned to a field and given a listener, so it is fetched once, cast for
    // the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_write_review, "field 'mWriteReview' and method 'writeReview'");
    target.mWriteReview = Utils.castView(view, R.id.tv_write_review, "field 'mWriteReview'", TextView.class);
    view7f090949 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls writeReview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeReview();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_product, "field 'mViewProduct' and method 'viewReview'");
    target.mViewProduct = Utils.castView(view, R.id.tv_view_product, "field 'mViewProduct'", TextView.class);
    view7f090940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewReview();
      }
    });
    target.mButtonsSeparator = Utils.findRequiredView(source, R.id.buttons_separator, "field 'mButtonsSeparator'");
  }

  @Override
  public void unbind() {
    ReviewsStatisticsView target = this.target;
    // A second call throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.mAverageRating = null;
    target.mReviewsCount = null;
    target.mCustomerRecommendations = null;
    target.mTopSeparator = null;
    target.mReviewStatisticsContent = null;
    target.mWriteReview = null;
    target.mViewProduct = null;
    target.mButtonsSeparator = null;

    view7f090949.setOnClickListener(null);
    view7f090949 = null;
    view7f090940.setOnClickListener(null);
    view7f090940 = null;
  }
}
