/*
 * Connects OrderCancellationReasonDialogFragment to its layout. It finds the reasons list and the
 * description text by id, and it wires the close and cancel-items buttons to the fragment's
 * handlers through debouncing click listeners. Unbind reverses this. It throws if the bindings
 * were already cleared, and otherwise nulls the fragment's view fields and removes both click
 * listeners.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class OrderCancellationReasonDialogFragment_ViewBinding implements Unbinder {
  private OrderCancellationReasonDialogFragment target;

  private View closeButtonView;

  private View cancelItemsView;

  @UiThread
  public OrderCancellationReasonDialogFragment_ViewBinding(
      final OrderCancellationReasonDialogFragment target, View source) {
    this.target = target;

    View view;
    // Missing views or views of the wrong type raise an error that names the fragment field. Both
    // fields must be present in the layout.
    target.mItems = Utils.findRequiredViewAsType(source, R.id.order_cancellation_reason_items, "field 'mItems'", RecyclerView.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.order_cancellation_reason_description, "field 'mDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'close'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // This button leads to cancelItems, which submits either the whole-order cancellation or the
    // per-item cancellation.
    view = Utils.findRequiredView(source, R.id.button_cancel_items, "method 'cancelItems'");
    cancelItemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelItems();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancellationReasonDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mItems = null;
    target.mDescription = null;

    // Both stored views drop their listeners so that they no longer hold the fragment after
    // unbinding.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelItemsView.setOnClickListener(null);
    cancelItemsView = null;
  }
}
