/*
 * Wires a MovedItemViewHolder to its row. The text view becomes a holder field and also forwards
 * clicks to onText. The optional moved-label view is looked up without failing when absent. The
 * undo and clear views get only listeners, which call onUndo and onClose. unbind nulls the two
 * holder fields, detaches all three listeners, and throws if called a second time.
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

public class CartItemsAdapter$MovedItemViewHolder_ViewBinding implements Unbinder {
  private CartItemsAdapter.MovedItemViewHolder target;

  private View textClickView;

  private View undoView;

  private View clearView;

  @UiThread
  public CartItemsAdapter$MovedItemViewHolder_ViewBinding(final CartItemsAdapter.MovedItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Found as a View and then cast, so a single lookup supplies both the click target and the
    // typed field.
    view = Utils.findRequiredView(source, R.id.text, "field 'text' and method 'onText'");
    target.text = Utils.castView(view, R.id.text, "field 'text'", TextView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onText();
      }
    });
    // Null when the layout lacks this view; the adapter checks for null before setting its text.
    target.hasBeenMovedText = Utils.findOptionalViewAsType(source, com.app.telvovel.R.id.tv_has_been_moved, "field 'hasBeenMovedText'", TextView.class);
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.undo, "method 'onUndo'");
    undoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUndo();
      }
    });
    view = Utils.findRequiredView(source, com.app.telvovel.R.id.clear, "method 'onClose'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartItemsAdapter.MovedItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.hasBeenMovedText = null;

    textClickView.setOnClickListener(null);
    textClickView = null;
    undoView.setOnClickListener(null);
    undoView = null;
    clearView.setOnClickListener(null);
    clearView = null;
  }
}
