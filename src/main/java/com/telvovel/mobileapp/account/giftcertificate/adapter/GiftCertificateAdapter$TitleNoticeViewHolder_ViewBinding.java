/*
 * Binds the title row's banner view to the holder's mBanner field, and unbind clears it, throwing
 * if it is already cleared.
 */
package com.telvovel.mobileapp.account.giftcertificate.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class GiftCertificateAdapter$TitleNoticeViewHolder_ViewBinding implements Unbinder {
  private GiftCertificateAdapter.TitleNoticeViewHolder target;

  public GiftCertificateAdapter$TitleNoticeViewHolder_ViewBinding(GiftCertificateAdapter.TitleNoticeViewHolder target, View source) {
    this.target = target;

    // No cast is needed because the field is typed View.
    target.mBanner = Utils.findRequiredView(source, R.id.sw_banner, "field 'mBanner'");
  }

  @Override
  public void unbind() {
    GiftCertificateAdapter.TitleNoticeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
  }
}
