/*
 * Binds the save-cart dialog's views and click handlers. The constructor looks up the email field,
 * the cart-code row, its label, container and code text, and stores them in the dialog's fields.
 * It then wires three clickable views to onShowCartCode, close and send. Each lookup throws if its
 * id is missing from source, so the layout must contain all of them, and unbind reverses the
 * constructor once.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class SaveShoppingCartDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private SaveShoppingCartDialog target;

  private View showCartCodeLayoutView;

  private View closeView;

  private View emailSendView;

  public SaveShoppingCartDialog_ViewBinding(final SaveShoppingCartDialog target, View source) {
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmail'", AwesomeEditView.class);
    view = Utils.findRequiredView(source, R.id.showCartCode, "field 'mShowCartCodeLayout' and method 'onShowCartCode'");
    target.mShowCartCodeLayout = view;
    showCartCodeLayoutView = view;
    // The debouncing listener ignores further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onShowCartCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowCartCode();
      }
    });
    target.mShowCartCode = Utils.findRequiredViewAsType(source, R.id.showCartCodeLabel, "field 'mShowCartCode'", TextView.class);
    target.mCartCodeLayout = Utils.findRequiredView(source, R.id.cartCodeContainer, "field 'mCartCodeLayout'");
    target.mCartCodeView = Utils.findRequiredViewAsType(source, R.id.cartCode, "field 'mCartCodeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.emailSend, "method 'send'");
    emailSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    SaveShoppingCartDialog target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mShowCartCodeLayout = null;
    target.mShowCartCode = null;
    target.mCartCodeLayout = null;
    target.mCartCodeView = null;

    // Each anonymous listener holds the dialog, so removing them keeps a view that outlives the
    // binding from keeping the dialog reachable.
    showCartCodeLayoutView.setOnClickListener(null);
    showCartCodeLayoutView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    emailSendView.setOnClickListener(null);
    emailSendView = null;
  }
}
