/*
 * Binds a removed-item row: the product-name text plus the clear and undo views, whose clicks call
 * onClearClicked and onUndoClicked on RemovedItemViewHolder. castView checks each clickable view's
 * type after its required lookup. unbind is allowed once; it nulls the three fields and detaches
 * both listeners.
 */
package com.telvovel.mobileapp.account.wishlist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class WishlistAdapter$RemovedItemViewHolder_ViewBinding implements Unbinder {
  private WishlistAdapter.RemovedItemViewHolder target;

  private View viewClear;

  private View viewUndo;

  public WishlistAdapter$RemovedItemViewHolder_ViewBinding(final WishlistAdapter.RemovedItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onClearClicked'");
    // castView fails if the clear view is not an ImageView, naming mClear in the error.
    target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    // The undo view is reassigned into the shared local variable; viewUndo keeps its own reference
    // for unbind.
    view = Utils.findRequiredView(source, R.id.undo, "field 'mUndo' and method 'onUndoClicked'");
    target.mUndo = Utils.castView(view, R.id.undo, "field 'mUndo'", TextView.class);
    viewUndo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WishlistAdapter.RemovedItemViewHolder target = this.target;
    // Throws on a repeated unbind, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductName = null;
    target.mClear = null;
    target.mUndo = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewUndo.setOnClickListener(null);
    viewUndo = null;
  }
}
