/*
 * Butterknife binding for the order placement view. It fills its four view fields by id and clears
 * them on unbind.
 */
package com.app.telvovel.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.PrimaryButton;

public class OrderPlacementView_ViewBinding implements Unbinder {
  private OrderPlacementView target;

  /**
   * The view serves as its own source, so ids are looked up in its own hierarchy.
   */
  public OrderPlacementView_ViewBinding(OrderPlacementView target) {
    this(target, target);
  }

  public OrderPlacementView_ViewBinding(OrderPlacementView target, View source) {
    this.target = target;

    // Butterknife throws if the id is missing or the view has another type. The quoted field name
    // is used in that error message.
    target.mPlaceButton = Utils.findRequiredViewAsType(source, R.id.pb_place_order, "field 'mPlaceButton'", PrimaryButton.class);
    target.mPayPal = Utils.findRequiredViewAsType(source, R.id.iv_paypal, "field 'mPayPal'", ImageView.class);
    target.mPayPalCredit = Utils.findRequiredViewAsType(source, R.id.iv_paypal_credit, "field 'mPayPalCredit'", ImageView.class);
    target.mAlternativeMethods = Utils.findRequiredViewAsType(source, R.id.tv_alternative_payment_methods, "field 'mAlternativeMethods'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPlacementView target = this.target;
    // Clearing the target makes a second unbind throw rather than pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlaceButton = null;
    target.mPayPal = null;
    target.mPayPalCredit = null;
    target.mAlternativeMethods = null;
  }
}
