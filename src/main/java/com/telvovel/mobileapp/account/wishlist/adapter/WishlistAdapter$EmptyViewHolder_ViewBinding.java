/*
 * Connects the empty-state row's continue-shopping view to EmptyViewHolder.continueShopping
 * through a ButterKnife Unbinder. unbind may run only once, and it detaches the listener.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class WishlistAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.EmptyViewHolder target;

  private View viewContinueShopping;

  public WishlistAdapter$EmptyViewHolder_ViewBinding(final WishlistAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, so the row fails when it is created rather than when it
    // is clicked.
    view = Utils.findRequiredView(source, R.id.continue_shopping, "method 'continueShopping'");
    viewContinueShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continueShopping();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewContinueShopping.setOnClickListener(null);
    viewContinueShopping = null;
  }
}
