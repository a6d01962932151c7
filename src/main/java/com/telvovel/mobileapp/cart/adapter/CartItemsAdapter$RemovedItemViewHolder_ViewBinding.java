/*
 * Wires a RemovedItemViewHolder to its row. The text view becomes the holder's only field and also
 * forwards clicks to onTitleClick. The undo, clear and save-for-later views get only listeners,
 * which call onUndo, onClear and onSaveForLater. All four lookups are required, so a layout
 * lacking any of these ids throws during construction. unbind clears the field, detaches the four
 * listeners, and throws if the bindings were already cleared.
 */
package com.telvovel.mobileapp.cart.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.app.telvovel.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CartItemsAdapter$RemovedItemViewHolder_ViewBinding implements Unbinder {
  private CartItemsAdapter.RemovedItemViewHolder target;

  /**
   * These four fields exist so that unbind can detach each listener; the holder itself keeps only
   * the text view.
   */
  private View textClickView;

  private View undoView;

  private View clearView;

  private View saveForLaterView;

  @UiThread
  public CartItemsAdapter$RemovedItemViewHolder_ViewBinding(final CartItemsAdapter.RemovedItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onTitleClick'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.undo, "method 'onUndo'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndo();
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.clear, "method 'onClear'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClear();
      }
    });
    // This is the removed row's own save-for-later id, distinct from the overlay id used by the
    // cart item row.
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.save_for_later, "method 'onSaveForLater'");
    saveForLaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveForLater();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsAdapter.RemovedItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;

    textClickView.setOnClickListener(null);
    textClickView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    saveForLaterView.setOnClickListener(null);
    saveForLaterView = null;
  }
}
