/*
 * Connects ShippingCalculatorDialog to its layout. The constructor finds seven views, checks them
 * against the expected widget types and stores them in the dialog's fields. It then attaches click
 * listeners to the info, calculate, close and cancel views, where close and cancel both call the
 * dialog's close. A missing id or a wrong widget type fails in the constructor. unbind releases
 * fields and listeners in a single call that cannot be repeated.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.dropdown.CountriesSpinnerView;
import com.app.telvovel.views.dropdown.ShippingMethodsSpinnerView;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.cart.views.OrderSummaryView;

public class ShippingCalculatorDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private ShippingCalculatorDialog target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View questionShippingView;

  private View calculateView;

  private View closeView;

  private View cancelView;

  public ShippingCalculatorDialog_ViewBinding(final ShippingCalculatorDialog target, View source) {
    this.target = target;

    View view;
    target.mContainerView = Utils.findRequiredView(source, R.id.contentContainer, "field 'mContainerView'");
    // findRequiredViewAsType casts the view it finds, so a layout widget of another type fails
    // here rather than when the field is first used.
    target.mCountry = Utils.findRequiredViewAsType(source, R.id.countries, "field 'mCountry'", CountriesSpinnerView.class);
    target.mZipCode = Utils.findRequiredViewAsType(source, R.id.zipCode, "field 'mZipCode'", AwesomeEditView.class);
    target.mShippingMethodTitle = Utils.findRequiredViewAsType(source, R.id.shippingMethodLabel, "field 'mShippingMethodTitle'", TextView.class);
    target.mShippingMethods = Utils.findRequiredViewAsType(source, R.id.shippingMethods, "field 'mShippingMethods'", ShippingMethodsSpinnerView.class);
    target.mCartSummaryTitle = Utils.findRequiredViewAsType(source, R.id.summaryLabel, "field 'mCartSummaryTitle'", TextView.class);
    target.mCartSummary = Utils.findRequiredViewAsType(source, R.id.summaryView, "field 'mCartSummary'", OrderSummaryView.class);
    view = Utils.findRequiredView(source, R.id.question_shipping, "method 'showInfo'");
    questionShippingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.calculate, "method 'calculate'");
    calculateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculate();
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
    // A second view that calls the same close method; its listener is separate and is cleared
    // separately in unbind.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'close'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ShippingCalculatorDialog target = this.target;
    // Blocks a second unbind, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the dialog's references to views from the released layout.
    target.mContainerView = null;
    target.mCountry = null;
    target.mZipCode = null;
    target.mShippingMethodTitle = null;
    target.mShippingMethods = null;
    target.mCartSummaryTitle = null;
    target.mCartSummary = null;

    questionShippingView.setOnClickListener(null);
    questionShippingView = null;
    calculateView.setOnClickListener(null);
    calculateView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
