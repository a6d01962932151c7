/*
 * Binds CouponMessageView's container and message views, which must exist under the source view,
 * and routes taps on the close view to close through a debouncing listener. unbind clears those
 * fields and the listener, and throws if called again after the target was released.
 */
package com.telvovel.mobileapp.cart.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class CouponMessageView_ViewBinding implements Unbinder {
  private CouponMessageView target;

  /**
   * Stored only so unbind can remove its click listener.
   */
  private View closeView;

  public CouponMessageView_ViewBinding(CouponMessageView target) {
    this(target, target);
  }

  public CouponMessageView_ViewBinding(final CouponMessageView target, View source) {
    this.target = target;

    View view;
    // Required lookups: ButterKnife throws with the quoted description if an id is missing.
    target.mCouponMessageContainer = Utils.findRequiredView(source, R.id.coupon_message_container, "field 'mCouponMessageContainer'");
    target.mCouponMessage = Utils.findRequiredViewAsType(source, R.id.coupon_message, "field 'mCouponMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_coupon_message, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    CouponMessageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCouponMessageContainer = null;
    target.mCouponMessage = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
