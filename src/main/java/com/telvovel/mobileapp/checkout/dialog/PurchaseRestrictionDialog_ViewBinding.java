/*
 * Connects a PurchaseRestrictionDialog to its title and list views and to four click targets, and
 * clears them again in unbind. The title is both a field and a click target. Close and back both
 * call close, and the remove button calls remove. The views that get listeners are kept in fields
 * so that unbind can detach them. A second unbind call throws, because target is already null.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class PurchaseRestrictionDialog_ViewBinding implements Unbinder {
  private PurchaseRestrictionDialog target;

  private View titleView;

  private View closeView;

  private View backView;

  private View removeView;

  public PurchaseRestrictionDialog_ViewBinding(final PurchaseRestrictionDialog target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the mTitle field and the titleClicked listener.
    view = Utils.findRequiredView(source, R.id.tv_pr_dialog_title, "field 'mTitle' and method 'titleClicked'");
    target.mTitle = Utils.castView(view, R.id.tv_pr_dialog_title, "field 'mTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleClicked();
      }
    });
    target.mVariants = Utils.findRequiredViewAsType(source, R.id.rv_variants, "field 'mVariants'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The back view shares close with the close view, but it keeps its own field so its listener
    // can be removed.
    view = Utils.findRequiredView(source, R.id.back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.pb_remove, "method 'remove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remove();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseRestrictionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the guard above.
    this.target = null;

    target.mTitle = null;
    target.mVariants = null;

    // Detaching the listeners removes their captured reference to the dialog.
    titleView.setOnClickListener(null);
    titleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    backView.setOnClickListener(null);
    backView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
