/*
 * Lets the user enter a coupon code and submit it to the shared checkout view model, showing any
 * returned error on the input field. The view model's error stream shows messages on the field,
 * and typing clears them. The cart stream decides when to close: after a submission, the dialog
 * stays open only while every cart item carries a coupon message.
 */
package com.telvovel.mobileapp.checkout.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.telvovel.R;
import com.app.telvovel.views.textviews.AwesomeEditView;
import com.telvovel.mobileapp.checkout.internal.fragment.CheckoutDialogFragment;

import java.util.Map;

public class CheckoutApplyCouponDialog extends CheckoutDialogFragment {

    public static final String TAG = CheckoutApplyCouponDialog.class.getSimpleName();

    @BindView(R.id.couponCode) AwesomeEditView mCouponCode;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setContentView(R.layout.dialog_apply_coupon_layout);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Any edit to the text clears an error that is currently shown.
        mCouponCode.addTextListener(text -> mCouponCode.hideError());

        // Errors come back asynchronously on this stream, not as a return value from applyCoupon.
        subscribe(getViewModel().applyCouponError(),
                error -> mCouponCode.showCustomError(error.getMessage()));

        // Skip the current cart and react only to later updates; stay open only while every item has a coupon message
        subscribe(getViewModel()
                .shoppingCart()
                .skip(1), shoppingCart -> {
            Map<String, String> couponErrors = shoppingCart.getItemsWithCouponMessage();
            // A null item list counts as zero items.
            int cartSize = shoppingCart.getItems() != null ? shoppingCart.getItems().size() : 0;

            // With 3 items and 3 coupon messages the dialog stays open. With 2 of 3 messages, or
            // none, or a null map, it dismisses.
            if (couponErrors == null || couponErrors.isEmpty() || couponErrors.size() != cartSize) {
                dismiss();
            }
        });
    }

    @Override
    public Rect dialogPreferredSize() {
        return defaultPreferredSize();
    }

    /**
     * Two separate views both cancel; one is referenced only by its raw numeric id.
     */
    @OnClick({R.id.wbCancel, 2131296577}) void cancel() {
        dismiss();
    }

    @OnClick(R.id.pbApply) void apply() {
        // If validation fails, nothing is sent to the view model.
        if (!mCouponCode.validate()) {
            return;
        }

        // The outcome arrives through the error stream or the cart stream subscribed in onStart.
        getViewModel().applyCoupon(mCouponCode.getText());
    }

    @Override
    public boolean hasPreferredSize() {
        return true;
    }
}
