/*
 * Connects a review row's views and click handlers to its holder: the constructor looks up each
 * view by id, stores it in the holder's fields, and wires four views to holder methods through
 * debouncing listeners. A missing required view makes the lookup throw during construction. The
 * four clickable views are also kept in this object's own fields, so that unbind can remove their
 * listeners after clearing the holder's fields. Unbind may run once; a second call throws.
 */
package com.telvovel.mobileapp.account.reviews.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.StarRating;
import com.telvovel.opcart.android.base.view.loadingimageview.LoadingImageView;

public class MyReviewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MyReviewsAdapter.ItemViewHolder target;

  /**
   * Clickable views are kept here so unbind can detach their listeners; only the coupon code view
   * is also stored on the holder.
   */
  private View viewProductView;
  private View readReviewView;
  private View couponCodeView;
  private View couponInfoOverlayView;

  @UiThread
  public MyReviewsAdapter$ItemViewHolder_ViewBinding(final MyReviewsAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImage = Utils.findRequiredViewAsType(source, R.id.iv_product_image, "field 'mImage'", LoadingImageView.class);
    target.mReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_review_title, "field 'mReviewTitle'", TextView.class);
    target.mRating = Utils.findRequiredViewAsType(source, R.id.sr_review_rating, "field 'mRating'", StarRating.class);
    target.mReviewDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'mReviewDate'", TextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mHelpfulRow = Utils.findRequiredView(source, R.id.fl_helpful_row, "field 'mHelpfulRow'");
    target.mHowHelpful = Utils.findRequiredViewAsType(source, R.id.tv_helpful, "field 'mHowHelpful'", TextView.class);
    target.mCouponInfoContainer = Utils.findRequiredViewAsType(source, R.id.rl_coupon_info, "field 'mCouponInfoContainer'", RelativeLayout.class);
    // The coupon code view is both a field and a click target, so one lookup serves both, and the
    // description names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_coupon_code, "field 'mCouponCode' and method 'onCouponCodeClicked'");
    target.mCouponCode = Utils.castView(view, R.id.tv_coupon_code, "field 'mCouponCode'", TextView.class);
    couponCodeView = view;
    // Each listener forwards to a holder method, which looks up its review from the holder's
    // adapter position at click time rather than capturing one here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponCodeClicked();
      }
    });
    target.mCouponStatus = Utils.findRequiredViewAsType(source, R.id.tv_coupon_status, "field 'mCouponStatus'", TextView.class);
    // The view-product and read-review buttons and the coupon info overlay are looked up only to
    // attach clicks; the holder keeps no field for them.
    view = Utils.findRequiredView(source, R.id.btn_view_product, "method 'onViewProductClicked'");
    viewProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewProductClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_review, "method 'onReadReviewClicked'");
    readReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadReviewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.v_coupon_info_overlay, "method 'onCouponInfoClicked'");
    couponInfoOverlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCouponInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyReviewsAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.mImage = null;
    target.mReviewTitle = null;
    target.mRating = null;
    target.mReviewDate = null;
    target.mProductName = null;
    target.mStatus = null;
    target.mHelpfulRow = null;
    target.mHowHelpful = null;
    target.mCouponInfoContainer = null;
    target.mCouponCode = null;
    target.mCouponStatus = null;

    // Listeners are removed as well as references dropped, so a view that outlives this binding
    // can no longer call into the holder.
    couponCodeView.setOnClickListener(null);
    couponCodeView = null;
    viewProductView.setOnClickListener(null);
    viewProductView = null;
    readReviewView.setOnClickListener(null);
    readReviewView = null;
    couponInfoOverlayView.setOnClickListener(null);
    couponInfoOverlayView = null;
  }
}
