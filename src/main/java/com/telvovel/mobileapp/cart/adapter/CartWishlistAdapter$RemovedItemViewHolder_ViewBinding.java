/*
 * Connects a RemovedItemViewHolder to a removed-item row: it looks up the product name text view
 * and routes taps on the clear and undo views to onClearClicked and onUndoClicked. unbind may run
 * once; it empties the field and detaches both listeners.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class CartWishlistAdapter$RemovedItemViewHolder_ViewBinding implements Unbinder {
  private CartWishlistAdapter.RemovedItemViewHolder target;

  /**
   * Clear and undo are only click targets with no holder field, so these references exist just so
   * unbind can remove their listeners.
   */
  private View clearView;

  private View undoView;

  public CartWishlistAdapter$RemovedItemViewHolder_ViewBinding(
      final CartWishlistAdapter.RemovedItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mProductName'", TextView.class);
    // Fails with the quoted description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.clear, "method 'onClearClicked'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.undo, "method 'onUndoClicked'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CartWishlistAdapter.RemovedItemViewHolder target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductName = null;

    clearView.setOnClickListener(null);
    clearView = null;
    undoView.setOnClickListener(null);
    undoView = null;
  }
}
