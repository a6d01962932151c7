/*
 * Binds the add-certificate row: the code edit view goes into the holder's field, and the add
 * button gets a debounced click listener that calls onAddClicked. unbind nulls the field, detaches
 * the listener and throws if run a second time.
 */
package com.telvovel.mobileapp.account.giftcertificate.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class GiftCertificateAdapter$NewGiftCertificateViewHolder_ViewBinding implements Unbinder {
  private GiftCertificateAdapter.NewGiftCertificateViewHolder target;

  private View view2131296892;

  public GiftCertificateAdapter$NewGiftCertificateViewHolder_ViewBinding(final GiftCertificateAdapter.NewGiftCertificateViewHolder target,
      View source) {
    this.target = target;

    target.code = Utils.findRequiredViewAsType(source, R.id.ev_code, "field 'code'", AwesomeEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onAddClicked'");
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GiftCertificateAdapter.NewGiftCertificateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once this is null, the holder's clear subscription skips resetting the field.
    target.code = null;

    view2131296892.setOnClickListener(null);
    view2131296892 = null;
  }
}
