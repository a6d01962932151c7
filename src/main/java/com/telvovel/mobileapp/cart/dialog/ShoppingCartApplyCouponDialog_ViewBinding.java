/*
 * Binds the coupon dialog's code field and three clickable views. Two views call cancel and one
 * calls apply, each through a debouncing listener. unbind clears the field, removes all three
 * listeners and throws if called a second time.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class ShoppingCartApplyCouponDialog_ViewBinding implements Unbinder {
  private ShoppingCartApplyCouponDialog target;

  private View wbCancelView;

  /**
   * Found by a numeric id instead of an R.id name; like wbCancel, a click on it calls cancel.
   */
  private View secondCancelView;

  private View applyView;

  public ShoppingCartApplyCouponDialog_ViewBinding(final ShoppingCartApplyCouponDialog target,
      View source) {
    this.target = target;

    View view;
    target.mCouponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'mCouponCode'", AwesomeEditView.class);
    view = Utils.findRequiredView(source, R.id.wbCancel, "method 'cancel'");
    wbCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, 2131296577, "method 'cancel'");
    secondCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.pbApply, "method 'apply'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartApplyCouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponCode = null;

    // Each listener holds the dialog, so removing them drops the views' references to it.
    wbCancelView.setOnClickListener(null);
    wbCancelView = null;
    secondCancelView.setOnClickListener(null);
    secondCancelView = null;
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
