/*
 * Connects CheckoutButtonsView's annotated fields to views found under a source view and wires
 * each clickable view to its handler through debouncing listeners. The constructor does all the
 * lookups and listener setup. unbind reverses it by nulling the target's fields and clearing the
 * listeners. It can run only once: a second call finds target null and throws.
 */
package com.telvovel.mobileapp.cart.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.SvgImageView;
import com.app.telvovel.views.buttons.DividedButtonWithImage;

public class CheckoutButtonsView_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs, and also serves as the marker that the bindings are still live.
   */
  private CheckoutButtonsView target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View checkoutView;
  private View payPalView;
  private View payPalCreditView;
  private View savingsQuestionView;

  /**
   * Uses the view itself as the root for the lookups.
   */
  public CheckoutButtonsView_ViewBinding(CheckoutButtonsView target) {
    this(target, target);
  }

  public CheckoutButtonsView_ViewBinding(final CheckoutButtonsView target, View source) {
    this.target = target;

    View view;
    // Required lookup: ButterKnife throws if the id is missing, and the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.db_checkout, "field 'checkoutBtn' and method 'onCheckoutClicked'");
    target.checkoutBtn = Utils.castView(view, R.id.db_checkout, "field 'checkoutBtn'", DividedButtonWithImage.class);
    checkoutView = view;
    // Debouncing drops rapid repeat taps before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckoutClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paypal, "field 'mPayPalButton' and method 'onPayPalClicked'");
    target.mPayPalButton = Utils.castView(view, R.id.iv_paypal, "field 'mPayPalButton'", ImageView.class);
    payPalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paypal_credit, "field 'mPayPalCreditButton' and method 'onPayPalCreditClicked'");
    target.mPayPalCreditButton = Utils.castView(view, R.id.iv_paypal_credit, "field 'mPayPalCreditButton'", ImageView.class);
    payPalCreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayPalCreditClicked();
      }
    });
    target.mUseThirdParty = Utils.findRequiredViewAsType(source, R.id.or_use_third_party, "field 'mUseThirdParty'", TextView.class);
    // Optional lookups: saving_total and saving_question may be absent, which leaves those fields
    // null. The icon gets a click listener only when it is found.
    target.mSavingTotal = Utils.findOptionalViewAsType(source, R.id.saving_total, "field 'mSavingTotal'", TextView.class);
    view = source.findViewById(R.id.saving_question);
    target.mSavingIcon = Utils.castView(view, R.id.saving_question, "field 'mSavingIcon'", SvgImageView.class);
    if (view != null) {
      savingsQuestionView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSavingsClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    CheckoutButtonsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkoutBtn = null;
    target.mPayPalButton = null;
    target.mPayPalCreditButton = null;
    target.mUseThirdParty = null;
    target.mSavingTotal = null;
    target.mSavingIcon = null;

    checkoutView.setOnClickListener(null);
    checkoutView = null;
    payPalView.setOnClickListener(null);
    payPalView = null;
    payPalCreditView.setOnClickListener(null);
    payPalCreditView = null;
    // This is null when the icon was not found, so there is no listener to clear.
    if (savingsQuestionView != null) {
      savingsQuestionView.setOnClickListener(null);
      savingsQuestionView = null;
    }
  }
}
