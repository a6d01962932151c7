/*
 * Connects PlaceOrderView's annotated fields to views in its layout and routes taps on four views
 * to the view's click methods, then undoes both in unbind. The constructor runs once per bind
 * call; unbind must come after it and only once, since a second call throws.
 */
package com.telvovel.mobileapp.checkout.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.buttons.DividedButtonWithImage;

public class PlaceOrderView_ViewBinding implements Unbinder {
  private PlaceOrderView target;

  /**
   * Each of these four fields keeps a clickable view so unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View view2131297542;

  private View view2131297238;

  private View view2131297237;

  private View view2131297241;

  public PlaceOrderView_ViewBinding(PlaceOrderView target) {
    // Uses the target itself as the root in which the ids are searched.
    this(target, target);
  }

  public PlaceOrderView_ViewBinding(final PlaceOrderView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or, for typed lookups, if the view has
    // another class, so a layout that drops one of these ids fails at bind time.
    target.mGrandTotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_label, "field 'mGrandTotalLabel'", TextView.class);
    target.mGrandTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_price, "field 'mGrandTotalPrice'", TextView.class);
    target.mOrPayPalContainer = Utils.findRequiredViewAsType(source, R.id.ll_or_paypal, "field 'mOrPayPalContainer'", LinearLayout.class);
    target.mSaveAmount = Utils.findRequiredViewAsType(source, R.id.tv_save_amount, "field 'mSaveAmount'", TextView.class);
    target.mYouSaveContainer = Utils.findRequiredViewAsType(source, R.id.ll_you_save_container, "field 'mYouSaveContainer'", LinearLayout.class);
    // The place-order button is both a field and a click target, so it is found once and then cast
    // to DividedButtonWithImage.
    view = Utils.findRequiredView(source, R.id.pb_place_order, "field 'mPlaceOrderButton' and method 'onPlaceOrderClicked'");
    target.mPlaceOrderButton = Utils.castView(view, R.id.pb_place_order, "field 'mPlaceOrderButton'", DividedButtonWithImage.class);
    view2131297542 = view;
    // ButterKnife's debouncing listener can drop a tap that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceOrderClicked();
      }
    });
    target.mCashback = Utils.findRequiredViewAsType(source, R.id.tv_cashback, "field 'mCashback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_paypal_credit, "field 'mPayPalCredit' and method 'onPayPalCreditClicked'");
    target.mPayPalCredit = view;
    view2131297238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalCreditClicked();
      }
    });
    // The PayPal and question icons have no fields; only their click handlers are bound.
    view = Utils.findRequiredView(source, R.id.iv_paypal, "method 'onPayPalClicked'");
    view2131297237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onQuestionClicked'");
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceOrderView target = this.target;
    // PlaceOrderView nulls its unbinder after calling this, which keeps a repeat call from
    // reaching this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, PlaceOrderView methods that touch these fields, such as setData or
    // showPayPalCredit, must not run.
    target.mGrandTotalLabel = null;
    target.mGrandTotalPrice = null;
    target.mOrPayPalContainer = null;
    target.mSaveAmount = null;
    target.mYouSaveContainer = null;
    target.mPlaceOrderButton = null;
    target.mCashback = null;
    target.mPayPalCredit = null;

    // Listeners are removed through the saved views, since the target's fields are already null.
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297238.setOnClickListener(null);
    view2131297238 = null;
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
