/*
 * Connects ImportOrdersDialogFragment to its layout. It looks up each required view by id, assigns
 * it to the fragment's fields, and routes clicks to the fragment's handler methods through
 * ButterKnife's debouncing click listener. The constructor keeps the clickable views so that
 * unbind can detach their listeners later. Unbind also clears the fragment's view fields.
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
import com.app.telvovel.views.buttons.PrimaryButton;
import com.telvovel.mobileapp.internal.view.form.text.TextField;

public class ImportOrdersDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ImportOrdersDialogFragment target;

  private View verifyButtonView;

  @UiThread
  public ImportOrdersDialogFragment_ViewBinding(final ImportOrdersDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'mRecyclerView'", RecyclerView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.tf_order_number, "field 'mOrderNumber'", TextField.class);
    target.mOrderNumberLabel = Utils.findRequiredViewAsType(source, R.id.order_number_label, "field 'mOrderNumberLabel'", TextView.class);
    target.mPostCodeLabel = Utils.findRequiredViewAsType(source, R.id.post_code_label, "field 'mPostCodeLabel'", TextView.class);
    // Verify is looked up once and used twice: it fills the button field and also receives the
    // click listener. The message names both uses for ButterKnife's missing-view error.
    view = Utils.findRequiredView(source, R.id.pb_verify, "field 'mVerifyButton' and method 'verify'");
    target.mVerifyButton = Utils.castView(view, R.id.pb_verify, "field 'mVerifyButton'", PrimaryButton.class);
    verifyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verify();
      }
    });
    // Both the close button and the cancel text call the same close() method, so each needs its
    // own stored view for unbinding.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'close'");
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImportOrdersDialogFragment target = this.target;
    // A second call throws because the target was already cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view hierarchy; code that
    // runs later must check them for null.
    target.mRecyclerView = null;
    target.mOrderNumber = null;
    target.mOrderNumberLabel = null;
    target.mPostCodeLabel = null;
    target.mVerifyButton = null;

    // Each listener is removed so the views no longer hold the fragment through the click
    // callback.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addView.setOnClickListener(null);
    addView = null;
  }

  private View closeButtonView;

  private View cancelView;

  private View addView;
}
