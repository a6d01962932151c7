/*
 * Binds a gift certificate row holder. The code, date and balance text views are found by id and
 * assigned to the holder, and the delete icon gets a debounced click listener that calls onDelete.
 * unbind nulls the three fields and removes the listener, and it throws if run twice.
 */
package com.telvovel.mobileapp.account.giftcertificate.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class GiftCertificateAdapter$GiftCertificateViewHolder_ViewBinding implements Unbinder {
  private GiftCertificateAdapter.GiftCertificateViewHolder target;

  /**
   * Held only so unbind can detach the delete icon's listener.
   */
  private View view2131296447;

  public GiftCertificateAdapter$GiftCertificateViewHolder_ViewBinding(final GiftCertificateAdapter.GiftCertificateViewHolder target, View source) {
    this.target = target;

    target.giftCertificateTv = Utils.findRequiredViewAsType(source, R.id.tv_gift_certificate, "field 'giftCertificateTv'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'date'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'balance'", TextView.class);
    View view;
    // The delete icon is bound just for its click and is not stored in the holder.
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onDelete'");
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCertificateAdapter.GiftCertificateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.giftCertificateTv = null;
    target.date = null;
    target.balance = null;

    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
