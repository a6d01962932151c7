/*
 * Looks up the five views of one payment and delivery row by id and stores them on the holder,
 * then clears them on unbind. The constructor must run before the holder's fields are read. Unbind
 * may run only once, because nulling target is what marks the bindings as cleared.
 */
package com.telvovel.mobileapp.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PaymentDeliveryViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; set to null by unbind so a second call is detected and
   * rejected.
   */
  private PaymentDeliveryViewAdapter.ViewHolder target;

  public PaymentDeliveryViewAdapter$ViewHolder_ViewBinding(PaymentDeliveryViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mDetails'", TextView.class);
    target.mAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'mAction'", TextView.class);
    target.mAccessory = Utils.findRequiredViewAsType(source, R.id.iv_accessory, "field 'mAccessory'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentDeliveryViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIcon = null;
    target.mTitle = null;
    target.mDetails = null;
    target.mAction = null;
    target.mAccessory = null;
  }
}
