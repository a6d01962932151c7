/*
 * Applies a coupon code through the view model. apply validates the field and sends its text, and
 * error messages from the view model appear on the field. A later cart update without coupon
 * messages closes the dialog. Typing in the field clears any error shown.
 */
package com.telvovel.mobileapp.cart.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.cart.internal.dialog.ShoppingCartDialog;

public class ShoppingCartApplyCouponDialog extends ShoppingCartDialog {
    public static final String TAG = ShoppingCartApplyCouponDialog.class.getSimpleName();
    @BindView(R.id.couponCode)
    AwesomeEditView mCouponCode;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentView(R.layout.dialog_apply_coupon_layout);
        mCouponCode.addTextListener(charSequence -> mCouponCode.hideError());
    }

    @Override
    public void onStart() {
        super.onStart();
        subscribe(
                getViewModel().applyCouponError(),
                e -> mCouponCode.showCustomError(e.getMessage())
        );

        subscribe(
                getViewModel().cart().skip(1),
                cart -> {
                    if (cart.getItemsWithCouponMessage() == null || cart.getItemsWithCouponMessage().isEmpty()) {
                        dismiss();
                    }
                }
        );
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    /**
     * Both ids close the dialog without applying anything.
     */
    @OnClick({R.id.wbCancel, 2131296577})
    void cancel() {
        dismiss();
    }

    @OnClick(R.id.pbApply)
    void apply() {
        // When validation fails, nothing is sent to the view model.
        if (!mCouponCode.validate())
            return;

        getViewModel().applyCoupon(mCouponCode.getText());
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }
}
