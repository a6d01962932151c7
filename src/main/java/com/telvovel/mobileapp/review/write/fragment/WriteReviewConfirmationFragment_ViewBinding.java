/*
 * Connects a WriteReviewConfirmationFragment to its inflated view, on top of the bindings made by
 * OpProgressFragment_ViewBinding. The constructor lets the superclass bind first. It then sets the
 * title, coupon list and thank-you text fields. It also attaches debounced click listeners for
 * viewing the product, viewing all reviews and continuing shopping. unbind() clears this level and
 * then calls super.unbind().
 */
package com.telvovel.mobileapp.review.write.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.internal.fragment.OpProgressFragment_ViewBinding;

public class WriteReviewConfirmationFragment_ViewBinding extends OpProgressFragment_ViewBinding {
  private WriteReviewConfirmationFragment target;

  private View viewProduct;

  private View viewAllReviews;

  private View continueShopping;

  @UiThread
  public WriteReviewConfirmationFragment_ViewBinding(final WriteReviewConfirmationFragment target,
      View source) {
    // The superclass binds its own fields before this class touches target.
    super(target, source);
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mCouponList = Utils.findRequiredViewAsType(source, R.id.el_coupon_list, "field 'mCouponList'", ExpandableListView.class);
    target.mThankYouInfo = Utils.findRequiredViewAsType(source, R.id.tv_thank_you_info, "field 'mThankYouInfo'", TextView.class);
    // rl_view_product is optional: plain findViewById returns null when the layout lacks it, in
    // which case no listener is set and viewProduct stays null.
    view = source.findViewById(R.id.rl_view_product);
    if (view != null) {
      viewProduct = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewProductClicked();
        }
      });
    }
    // Unlike the product row, these two views must exist, and findRequiredView throws otherwise.
    view = Utils.findRequiredView(source, R.id.rl_view_all_reviews, "method 'onViewAllReviewsClicked'");
    viewAllReviews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAllReviewsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.continue_shopping, "method 'onContinueShoppingClicked'");
    continueShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueShoppingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewConfirmationFragment target = this.target;
    // A repeated unbind() throws here, before super.unbind() is ever reached.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTitle = null;
    target.mCouponList = null;
    target.mThankYouInfo = null;

    // Guarded because viewProduct was only stored when the optional view existed.
    if (viewProduct != null) {
      viewProduct.setOnClickListener(null);
      viewProduct = null;
    }
    viewAllReviews.setOnClickListener(null);
    viewAllReviews = null;
    continueShopping.setOnClickListener(null);
    continueShopping = null;

    // Required by @CallSuper; it runs after this level's fields and listeners are released.
    super.unbind();
  }
}
