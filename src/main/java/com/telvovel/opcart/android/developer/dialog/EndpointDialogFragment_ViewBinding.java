/*
 * Connects the add-endpoint dialog's layout to its fragment: the constructor finds the text field
 * and the add and cancel buttons in the given view, stores the field on the fragment and routes
 * button clicks to onOkClick and onCancelClick; unbind undoes all of it once.
 */
package com.telvovel.opcart.android.developer.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvovel.opcart.android.R;

public class EndpointDialogFragment_ViewBinding implements Unbinder {
  private EndpointDialogFragment target;

  private View viewcb3;

  private View viewcb4;

  public EndpointDialogFragment_ViewBinding(final EndpointDialogFragment target, View source) {
    this.target = target;

    target.endpointEditText = Utils.findRequiredViewAsType(source, R.id.et_endpoint, "field 'endpointEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onOkClick'");
    viewcb3 = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on add reaches onOkClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClick'");
    viewcb4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    EndpointDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.endpointEditText = null;

    // Listeners are removed before the references are dropped, so the old buttons no longer call
    // into the fragment after unbind.
    viewcb3.setOnClickListener(null);
    viewcb3 = null;
    viewcb4.setOnClickListener(null);
    viewcb4 = null;
  }
}
