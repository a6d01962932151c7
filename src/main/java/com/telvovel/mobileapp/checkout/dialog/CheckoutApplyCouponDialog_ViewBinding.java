/*
 * Binds CheckoutApplyCouponDialog's code field and its cancel and apply buttons at construction,
 * and releases them in unbind. The constructor looks up each view as required, keeps the clickable
 * ones in fields, and attaches debouncing click listeners that call back into the dialog. unbind
 * clears the field and every listener exactly once.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;

public class CheckoutApplyCouponDialog_ViewBinding implements Unbinder {
    private CheckoutApplyCouponDialog target;

    /**
     * Each stored view is held only so unbind can remove its click listener later.
     */
    private View view2131298750;

    private View view2131296577;

    private View view2131297535;

    public CheckoutApplyCouponDialog_ViewBinding(final CheckoutApplyCouponDialog target,
            View source) {
        this.target = target;

        View view;
        // The lookup is checked against AwesomeEditView, so a layout with a different view type
        // under this id fails here.
        target.mCouponCode = Utils.findRequiredViewAsType(source, R.id.couponCode, "field 'mCouponCode'", AwesomeEditView.class);
        view = Utils.findRequiredView(source, R.id.wbCancel, "method 'cancel'");
        view2131298750 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // A second view, identified by its raw numeric id, is bound to the same cancel method as
        // wbCancel.
        view = Utils.findRequiredView(source, 2131296577, "method 'cancel'");
        view2131296577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // The apply button calls apply, which validates the code before submitting it.
        view = Utils.findRequiredView(source, R.id.pbApply, "method 'apply'");
        view2131297535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.apply();
            }
        });
    }

    @Override
    public void unbind() {
        CheckoutApplyCouponDialog target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCouponCode = null;

        // Removing the listeners releases the anonymous classes' references to the dialog.
        view2131298750.setOnClickListener(null);
        view2131298750 = null;
        view2131296577.setOnClickListener(null);
        view2131296577 = null;
        view2131297535.setOnClickListener(null);
        view2131297535 = null;
    }
}
