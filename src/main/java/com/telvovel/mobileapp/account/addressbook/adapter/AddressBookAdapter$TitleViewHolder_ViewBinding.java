/*
 * Fills a TitleViewHolder's notice text, notice layout and banner view from the row's views when
 * the holder is created. unbind later clears them, and it may be called only once.
 */
package com.telvovel.mobileapp.account.addressbook.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class AddressBookAdapter$TitleViewHolder_ViewBinding implements Unbinder {

  private AddressBookAdapter.TitleViewHolder target;

  public AddressBookAdapter$TitleViewHolder_ViewBinding(AddressBookAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.mSecurityNotice = Utils.findRequiredViewAsType(source, R.id.tv_security_notice, "field 'mSecurityNotice'", TextView.class);
    // The notice text and notice layout use required lookups, which fail at once if the layout
    // lacks the id.
    target.mSecurityNoticeLayout = Utils.findRequiredView(source, R.id.layout_security_notice, "field 'mSecurityNoticeLayout'");
    // The banner uses a plain findViewById, so it is simply null when the layout has no banner
    // view, rather than causing an error.
    target.mBanner = source.findViewById(R.id.sw_banner);
  }

  @Override
  public void unbind() {
    AddressBookAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSecurityNotice = null;
    target.mSecurityNoticeLayout = null;
    target.mBanner = null;
  }
}
