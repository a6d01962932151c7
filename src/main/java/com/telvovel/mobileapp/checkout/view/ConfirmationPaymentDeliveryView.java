/*
 * Shows a read-only summary of how an order is paid and delivered: the payment method, the
 * shipping method with its delivery estimate, and the shipping address. Callers push data in
 * through the setters. Secondary details, such as the address short info and the estimate, are
 * styled with SpanUtil in the default grey at 0.9 times the text size. The shipping setters hide
 * their container when there is nothing to show, while the payment setters overwrite the payment
 * text.
 */
package com.telvovel.mobileapp.checkout.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.telvovel.R;
import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.telvovel.mobileapp.internal.decorator.ShippingMethodDecorator;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.utility.SpanUtil;

public class ConfirmationPaymentDeliveryView extends FrameLayout {

    @BindView(R.id.payment_method_details)
    TextView mPaymentMethodDetails;

    @BindView(R.id.payment_method_image)
    ImageView mPaymentMethodImage;

    @BindView(R.id.shipping_method_details)
    TextView mShippingMethodDetails;

    @BindView(R.id.shipping_address_details)
    TextView mShippingAddressDetails;

    @BindView(R.id.shipping_address_container)
    ConstraintLayout mShippingAddressContainer;

    @BindView(R.id.shipping_method_container)
    ConstraintLayout mShippingMethodContainer;

    public ConfirmationPaymentDeliveryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated without attaching it and then added as a child of this frame.
        // ButterKnife.bind has to come after addView so that the @BindView fields find views
        // inside it.
        addView(LayoutInflater.from(context).inflate(R.layout.layout_confirmation_payment_delivery, this, false));
        ButterKnife.bind(this);
    }

    public void setPayment(@NonNull Payment payment) {
        // The first line is built from the card_type_ends_with string resource, using the issuer
        // and the last digits.
        String paymentMethodDetails = getContext().getString(R.string.card_type_ends_with, payment.getIssuer(), payment.getLastNumbers());

        // When the payment has an address, its short info is placed on a second line.
        if (payment.getAddress() != null) {
            paymentMethodDetails += "\n";
            paymentMethodDetails += payment.getAddress().getShortInfo();
        }

        SpannableString spannableString = new SpannableString(paymentMethodDetails);

        // Spans are applied only once the full text exists, because they target the short-info
        // part inside it. A factor of 0.9f draws that part at 90% of the normal size.
        if (payment.getAddress() != null) {
            SpanUtil.colorize(spannableString, payment.getAddress().getShortInfo(), ContextCompat.getColor(getContext(), R.color.default_grey));
            SpanUtil.setRelativeSize(spannableString, payment.getAddress().getShortInfo(), 0.9f);
        }
        mPaymentMethodDetails.setText(spannableString);
    }

    public void setPayment(@Nullable CardNonce cardNonce, @Nullable PaymentMethodType paymentMethodType, @Nullable Address billingAddress) {
        // If either the nonce or the type is null, the method returns without touching the view,
        // so any earlier payment text stays.
        if (cardNonce == null || paymentMethodType == null) return;
        // The type's canonical name becomes the issuer and the nonce's last four digits are used,
        // together with the billing address. Formatting then goes through setPayment(Payment).
        Payment payment = new Payment(paymentMethodType.getCanonicalName(), cardNonce.getLastFour(), billingAddress);
        setPayment(payment);
    }

    public void setPaymentMethodPayPal() {
        // This method also swaps the payment image; setPayment leaves the image as it is.
        mPaymentMethodDetails.setText(getContext().getString(R.string.paid_by_pay_pal));
        mPaymentMethodImage.setImageResource(R.drawable.paypal_first_letter);
    }

    public void setPaymentMethodGiftCertificate() {
        // Only the text is replaced; the payment image is left as it is.
        mPaymentMethodDetails.setText(getContext().getString(R.string.gift_certificate_regular));
    }

    public void setShippingMethod(@Nullable ShippingMethod shippingMethod) {
        // A method whose estimates are empty counts as nothing to show, so the container is
        // hidden. The other path leaves the container's visibility as it is.
        if (shippingMethod == null || TextUtils.isEmpty(shippingMethod.getEstimates())) {
            mShippingMethodContainer.setVisibility(GONE);
            return;
        }

        ShippingMethodDecorator shippingMethodDecorator = new ShippingMethodDecorator(getContext(), shippingMethod);
        // The title is set first, and append then adds the styled estimate on a new line after it,
        // so the title keeps its own formatting.
        CharSequence shippingMethodDetails = shippingMethodDecorator.getTitle();
        mShippingMethodDetails.setText(shippingMethodDetails);
        SpannableString spannableString = new SpannableString("\n" + shippingMethodDecorator.getEstimates());
        SpanUtil.colorize(spannableString, shippingMethodDecorator.getEstimates(), ContextCompat.getColor(getContext(), R.color.default_grey));
        SpanUtil.setRelativeSize(spannableString, shippingMethodDecorator.getEstimates(), 0.9f);
        mShippingMethodDetails.append(spannableString);
    }

    public void setShipping(@Nullable Address shipping) {
        // An address that is null or fails Address.isValid hides the container. A valid one sets
        // it visible again, so the view follows repeated calls.
        if (shipping == null || !shipping.isValid()) {
            mShippingAddressContainer.setVisibility(GONE);
            return;
        }

        mShippingAddressContainer.setVisibility(VISIBLE);
        String fullName = shipping.getFullName();
        // The full name goes on the first line and the short info on the second. Only the short
        // info is greyed and shrunk.
        String shippingDetails = fullName + "\n" + shipping.getShortInfo();
        final SpannableString spannableString = new SpannableString(shippingDetails);
        SpanUtil.colorize(spannableString, shipping.getShortInfo(), ContextCompat.getColor(getContext(), R.color.default_grey));
        SpanUtil.setRelativeSize(spannableString, shipping.getShortInfo(), 0.9f);
        mShippingAddressDetails.setText(spannableString);
    }
}
