/*
 * Fills StepsView's annotated fields from the views under source and sends taps on the two step
 * tap areas to onStepClicked with the tapped view, which it tells apart by id. StepsView creates
 * it with its inflated root as source, and unbind reverses everything.
 */
package com.telvovel.mobileapp.checkout.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;

public class StepsView_ViewBinding implements Unbinder {
  private StepsView target;

  /**
   * These keep the two tapped views so unbind can clear their listeners after the target fields
   * are nulled.
   */
  private View view2131298684;

  private View view2131298683;

  public StepsView_ViewBinding(StepsView target) {
    // Uses the target itself as the root; StepsView calls the two-argument form with its inflated
    // child instead.
    this(target, target);
  }

  public StepsView_ViewBinding(final StepsView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or, for typed lookups, when the view has another
    // class, so the layout must keep all these ids.
    target.mStep1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'mStep1'", ImageView.class);
    target.mStep2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'mStep2'", ImageView.class);
    target.mStep3 = Utils.findRequiredViewAsType(source, R.id.step3, "field 'mStep3'", ImageView.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mEmail'", TextView.class);
    target.mShipping = Utils.findRequiredViewAsType(source, R.id.tv_shipping, "field 'mShipping'", TextView.class);
    target.mCreditCard = Utils.findRequiredViewAsType(source, R.id.tv_credit_card, "field 'mCreditCard'", TextView.class);
    target.mLineOneTwo = Utils.findRequiredViewAsType(source, R.id.line_1_2, "field 'mLineOneTwo'", ImageView.class);
    target.mLineTwoThree = Utils.findRequiredViewAsType(source, R.id.line_2_3, "field 'mLineTwoThree'", ImageView.class);
    target.mLineOneThree = Utils.findRequiredViewAsType(source, R.id.line_1_3, "field 'mLineOneThree'", ImageView.class);
    target.mStep2Background = Utils.findRequiredView(source, R.id.step2_background, "field 'mStep2Background'");
    // The step-two overlay is both a field, hidden for electronic orders, and a tap target; while
    // it is GONE it gets no taps.
    view = Utils.findRequiredView(source, R.id.v_step_2, "field 'mStep2Overlay' and method 'onStepClicked'");
    target.mStep2Overlay = view;
    view2131298684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so onStepClicked can branch on its id.
        target.onStepClicked(p0);
      }
    });
    // Step one has only a click binding, no field.
    view = Utils.findRequiredView(source, R.id.v_step_1, "method 'onStepClicked'");
    view2131298683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStepClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StepsView target = this.target;
    // A second unbind throws. StepsView nulls its unbinder after unbinding, so detaching twice
    // does not reach this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, StepsView methods that touch these fields, such as goToStep or
    // setElectronicOrder, must not run until onAttachedToWindow binds again.
    target.mStep1 = null;
    target.mStep2 = null;
    target.mStep3 = null;
    target.mEmail = null;
    target.mShipping = null;
    target.mCreditCard = null;
    target.mLineOneTwo = null;
    target.mLineTwoThree = null;
    target.mLineOneThree = null;
    target.mStep2Background = null;
    target.mStep2Overlay = null;

    // Listeners are cleared through the saved views because the target's fields are null by now.
    view2131298684.setOnClickListener(null);
    view2131298684 = null;
    view2131298683.setOnClickListener(null);
    view2131298683 = null;
  }
}
