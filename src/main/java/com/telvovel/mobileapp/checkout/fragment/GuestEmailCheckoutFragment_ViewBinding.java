/*
 * Connects the fragment's fields and click handlers to views in the inflated layout, and
 * disconnects them again in unbind. Required views are looked up through Utils, which throws if a
 * view is missing or has the wrong type. The two containers use plain findViewById and may end up
 * null. Each clickable view is kept in a field so unbind can remove its listener, and
 * DebouncingOnClickListener drops rapid repeated taps.
 */
package com.telvovel.mobileapp.checkout.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutFragment_ViewBinding;
import com.telvovel.mobileapp.internal.view.form.email.EmailTextField;

public class GuestEmailCheckoutFragment_ViewBinding extends CheckoutFragment_ViewBinding {
  private GuestEmailCheckoutFragment target;

  private View view7f0903d5;

  private View view7f0903d6;

  private View view7f090367;

  private View view7f0903d9;

  public GuestEmailCheckoutFragment_ViewBinding(final GuestEmailCheckoutFragment target,
      View source) {
    // The superclass binding runs first, so CheckoutFragment's fields, such as the steps view, are
    // bound before this class's fields.
    super(target, source);
    this.target = target;

    View view;
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tf_email, "field 'mEmail'", EmailTextField.class);
    target.mPayPalInfo = Utils.findRequiredViewAsType(source, R.id.tv_paypal_info, "field 'mPayPalInfo'", TextView.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_paypal, "field 'mPayPal' and method 'payPalClicked'");
    target.mPayPal = Utils.castView(view, R.id.iv_paypal, "field 'mPayPal'", ImageView.class);
    view7f0903d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payPalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paypal_credit, "field 'mPayPalCredit' and method 'payPalCreditClicked'");
    target.mPayPalCredit = Utils.castView(view, R.id.iv_paypal_credit, "field 'mPayPalCredit'", ImageView.class);
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payPalCreditClicked();
      }
    });
    // These lookups are not required, so layouts without the containers leave the fields null
    // instead of failing.
    target.mPayPalContainer = source.findViewById(R.id.guest_email_paypal_container);
    target.mDividerContainer = source.findViewById(R.id.guest_email_divider_container);
    // The next and question buttons have click handlers but no field, so only the listener owner
    // is kept.
    view = Utils.findRequiredView(source, R.id.ib_next, "method 'nextClicked'");
    view7f090367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onQuestionClicked'");
    view7f0903d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuestionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestEmailCheckoutFragment target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmail = null;
    target.mPayPalInfo = null;
    target.mPayPal = null;
    target.mPayPalCredit = null;
    target.mPayPalContainer = null;
    target.mDividerContainer = null;

    // Listeners are removed so the views no longer call back into the fragment after unbinding.
    view7f0903d5.setOnClickListener(null);
    view7f0903d5 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090367.setOnClickListener(null);
    view7f090367 = null;
    view7f0903d9.setOnClickListener(null);
    view7f0903d9 = null;

    // The superclass is unbound last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
