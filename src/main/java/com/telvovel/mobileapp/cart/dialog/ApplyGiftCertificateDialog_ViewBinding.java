/*
 * Connects the layout of ApplyGiftCertificateDialog to its fields and click handlers. The
 * constructor looks up the three required views, assigns them to the dialog's fields and attaches
 * debounced click listeners. Both close and cancel call cancel(), and addCode calls add().
 * unbind() reverses all of this exactly once.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;

public class ApplyGiftCertificateDialog_ViewBinding implements Unbinder {
  private ApplyGiftCertificateDialog target;

  private View closeView;

  private View cancelView;

  private View addCodeView;

  @UiThread
  public ApplyGiftCertificateDialog_ViewBinding(final ApplyGiftCertificateDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The message names the field that could not be bound.
    target.mSummaryView = Utils.findRequiredViewAsType(source, R.id.summaryView, "field 'mSummaryView'", OrderSummaryView.class);
    target.mGCCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mGCCode'", AwesomeEditView.class);
    target.mGiftCertificates = Utils.findRequiredViewAsType(source, R.id.certificatesView, "field 'mGiftCertificates'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'cancel'");
    closeView = view;
    // DebouncingOnClickListener keeps rapid repeated taps from calling the handler more than once
    // in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    // The cancel button shares the cancel() handler with the close button. Each button's view is
    // kept separately so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.addCode, "method 'add'");
    addCodeView = view;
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
    ApplyGiftCertificateDialog target = this.target;
    // A second unbind() fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSummaryView = null;
    target.mGCCode = null;
    target.mGiftCertificates = null;

    // The listeners are removed so the retained views no longer reference the dialog through their
    // anonymous listeners.
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    addCodeView.setOnClickListener(null);
    addCodeView = null;
  }
}
