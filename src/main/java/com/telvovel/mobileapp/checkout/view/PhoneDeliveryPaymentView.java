/*
 * Vertical list whose rows come from a PaymentDeliveryViewAdapter created in the constructor, fed
 * with email, payment, shipping address and shipping method values. Each public setter passes its
 * value to that one adapter. The view itself only turns Braintree card nonces into Payment objects
 * and replaces empty payments with null before passing them on.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.app.telvovel.R;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.telvovel.mobileapp.checkout.adapter.PaymentDeliveryViewAdapter;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

public class PhoneDeliveryPaymentView extends RecyclerView {

    private PaymentDeliveryViewAdapter mAdapter;

    public PhoneDeliveryPaymentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Change animations are turned off so that an item rebound after a change updates in place
        // instead of cross-fading. The cast relies on the animator being a SimpleItemAnimator,
        // which the default one is.
        if (getItemAnimator() != null) {
            ((SimpleItemAnimator) getItemAnimator()).setSupportsChangeAnimations(false);
        }

        setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The decoration receives two drawables: the default divider and an error divider.
        addItemDecoration(new PhoneDeliveryPaymentViewDecoration(ContextCompat.getDrawable(getContext(), R.drawable.default_divider),
                ContextCompat.getDrawable(getContext(), R.drawable.error_divider)));
        // With nested scrolling disabled, an enclosing scroll container carries the scrolling when
        // this list sits inside one.
        setNestedScrollingEnabled(false);

        mAdapter = new PaymentDeliveryViewAdapter(getContext());
        setAdapter(mAdapter);
    }

    public void setEmail(@Nullable String email, boolean customer) {
        mAdapter.setEmail(email, customer);
    }

    public void setPayment(@Nullable CardNonce cardNonce, @Nullable PaymentMethodType paymentMethodType) {
        // If either value is missing, the payment in the adapter is cleared rather than left as it
        // was.
        if (cardNonce == null || paymentMethodType == null) {
            mAdapter.setPayment(null);
            return;
        }

        // Only the last two card digits are passed here, and no billing address is included.
        Payment payment = new Payment(paymentMethodType.getCanonicalName(), cardNonce.getLastTwo());
        setPayment(payment);
    }

    public void setPaymentMethodPayPal() {
        mAdapter.setPaymentMethodPayPal();
    }

    public void setPayment(@Nullable Payment payment) {
        // A payment that reports isEmpty is passed on as null, so the adapter receives a single
        // value meaning no payment.
        payment = payment != null && payment.isEmpty() ? null : payment;
        mAdapter.setPayment(payment);
    }

    public void setShipping(@Nullable Address shipping) {
        mAdapter.setShipping(shipping);
    }

    /**
     * The boxed Booleans are forwarded as given, including null.
     */
    public void setShippingMethod(@Nullable ShippingMethod shippingMethod, Boolean isFreightDirect,Boolean exceededWeightLimit) {
        mAdapter.setShippingMethod(shippingMethod,isFreightDirect,exceededWeightLimit);
    }

    public void setListener(PaymentDeliveryViewAdapter.Listener listener) {
        mAdapter.setListener(listener);
    }

    public void setReadOnly(boolean val) {
        mAdapter.setReadOnly(val);
    }

    public void setGrandTotalCovered(boolean val) {
        mAdapter.setGrandTotalCovered(val);
    }

    public void setHideablePayment(boolean val) {
        mAdapter.setHideablePayment(val);
    }

    public void setElectronicOrder(boolean val) {
        mAdapter.setElectronicOrder(val);
    }
}
