/*
 * Binds the wishlist header row. The title, optional banner, share text and view switcher go into
 * HeaderViewHolder fields, and clicks on the share text and the switch parent call onShareClicked
 * and toggleSwitchClicked. The two clickable views are held here so unbind can drop their
 * listeners after clearing the holder's fields.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class WishlistAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.HeaderViewHolder target;

  private View viewShare;

  private View viewSwitchParent;

  public WishlistAdapter$HeaderViewHolder_ViewBinding(final WishlistAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.wishlist_title, "field 'mTitle'", TextView.class);
    // This is a plain findViewById, unlike the required lookups, so mBanner stays null when the
    // layout has no banner view.
    target.mBanner = source.findViewById(R.id.sw_banner);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mShare' and method 'onShareClicked'");
    target.mShare = Utils.castView(view, R.id.tv_share, "field 'mShare'", TextView.class);
    viewShare = view;
    // The debouncing listener drops repeat clicks that arrive before the previous click's handling
    // has finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    target.mSimpleViewSwitcher = Utils.findRequiredViewAsType(source, R.id.vs_switch, "field 'mSimpleViewSwitcher'", ViewSwitcher.class);
    // The switch parent is bound only for its click and has no holder field, so unbind only
    // detaches its listener.
    view = Utils.findRequiredView(source, R.id.ll_switch_parent, "method 'toggleSwitchClicked'");
    viewSwitchParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleSwitchClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WishlistAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBanner = null;
    target.mShare = null;
    target.mSimpleViewSwitcher = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
    viewSwitchParent.setOnClickListener(null);
    viewSwitchParent = null;
  }
}
