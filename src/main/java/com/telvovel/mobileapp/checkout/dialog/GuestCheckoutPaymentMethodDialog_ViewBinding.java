/*
 * Connects a GuestCheckoutPaymentMethodDialog to the views of its layout and later takes those
 * connections apart. The constructor looks up each required view by id under the given source
 * view, casts it and assigns it directly onto the dialog's fields, so the layout must contain
 * every id used here. Six views also get click listeners that call the dialog's handlers, and
 * those views are kept in this object's fields. unbind nulls the dialog's view fields and detaches
 * those listeners. unbind may run only once per instance, because a second call finds target
 * already null and throws.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.OpRadioButton;
import com.telvovel.mobileapp.checkout.view.CheckoutAddressView;
import com.telvovel.mobileapp.internal.view.form.layout.TextFieldForm;

public class GuestCheckoutPaymentMethodDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind, so a null value marks the bindings as already
   * released.
   */
  private GuestCheckoutPaymentMethodDialog target;

  /**
   * The view fields below exist only so unbind can remove the listeners attached in the
   * constructor.
   */
  private View paymentMethodView;

  private View closeView;

  private View cancelView;

  private View saveView;

  private View sameContainerView;

  private View differentContainerView;

  public GuestCheckoutPaymentMethodDialog_ViewBinding(
      final GuestCheckoutPaymentMethodDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.mCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'mCardTitle'", TextView.class);
    target.mAddCard = Utils.findRequiredViewAsType(source, R.id.tv_add_card, "field 'mAddCard'", TextView.class);
    target.mSame = Utils.findRequiredViewAsType(source, R.id.rb_same, "field 'mSame'", OpRadioButton.class);
    target.mDifferent = Utils.findRequiredViewAsType(source, R.id.rb_different, "field 'mDifferent'", OpRadioButton.class);
    target.mSameAsShipping = Utils.findRequiredViewAsType(source, R.id.tv_same_address, "field 'mSameAsShipping'", TextView.class);
    target.mBilling = Utils.findRequiredViewAsType(source,
        R.id.billing_address_view, "field 'mBilling'", CheckoutAddressView.class);
    target.mBillingForm = Utils.findRequiredViewAsType(source,
        R.id.billing_address_form, "field 'mBillingForm'", TextFieldForm.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.fl_payment_method, "field 'mPaymentMethod' and method 'addCartClicked'");
    target.mPaymentMethod = Utils.castView(view, R.id.fl_payment_method, "field 'mPaymentMethod'", FrameLayout.class);
    paymentMethodView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls addCartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCartClicked();
      }
    });
    // Close and cancel both lead to onCancelClicked, but each gets its own field so that unbind
    // can detach each listener.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onCancelClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveClicked'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    // The listeners are set on the containers around the two choices rather than on the radio
    // buttons, so a tap anywhere in a row selects that option.
    view = Utils.findRequiredView(source, R.id.same_container, "method 'sameAsShippingClicked'");
    sameContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sameAsShippingClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.different_container, "method 'differentClicked'");
    differentContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.differentClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestCheckoutPaymentMethodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so any later call to unbind hits the guard
    // above.
    this.target = null;

    // Nulling the view fields stops the dialog from holding on to views after its view hierarchy
    // is gone.
    target.mCardTitle = null;
    target.mAddCard = null;
    target.mSame = null;
    target.mDifferent = null;
    target.mSameAsShipping = null;
    target.mBilling = null;
    target.mBillingForm = null;
    target.mPaymentMethod = null;

    // The listeners capture target, so removing them also drops the views' hold on the dialog.
    paymentMethodView.setOnClickListener(null);
    paymentMethodView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    sameContainerView.setOnClickListener(null);
    sameContainerView = null;
    differentContainerView.setOnClickListener(null);
    differentContainerView = null;
  }
}
