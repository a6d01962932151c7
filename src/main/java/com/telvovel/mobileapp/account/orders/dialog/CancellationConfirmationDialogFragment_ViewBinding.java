/*
 * Binds the confirmation dialog's views to its fields and its two buttons to close, and undoes all
 * of it in unbind. The constructor looks up the title and message text views and both buttons in
 * the given root view. It keeps the buttons so unbind can detach their listeners.
 */
package com.telvovel.mobileapp.account.orders.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class CancellationConfirmationDialogFragment_ViewBinding implements Unbinder {
  private CancellationConfirmationDialogFragment target;

  private View pbViewOrderStatusView;

  private View closeView;

  @UiThread
  public CancellationConfirmationDialogFragment_ViewBinding(
      final CancellationConfirmationDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in the message.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_cancellation_dialog_title, "field 'mTitleTv'", TextView.class);
    target.mMessageTv = Utils.findRequiredViewAsType(source, R.id.tv_cancellation_message, "field 'mMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pb_view_order_status, "method 'close'");
    pbViewOrderStatusView = view;
    // DebouncingOnClickListener ignores further taps until the pending one has run, so a quick
    // double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationConfirmationDialogFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mMessageTv = null;

    // Listeners are removed so the buttons no longer hold the fragment.
    pbViewOrderStatusView.setOnClickListener(null);
    pbViewOrderStatusView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
