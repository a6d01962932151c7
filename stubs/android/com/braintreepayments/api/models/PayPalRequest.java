/*
 * Stand-in for Braintree's PayPalRequest (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). The request of a one-time PayPal payment, built as the app builds it.
 */
package com.braintreepayments.api.models;

public class PayPalRequest {

    public static final String INTENT_ORDER = "order";

    private final String mAmount;
    private String mCurrencyCode;
    private boolean mOfferCredit;
    private String mIntent;
    private boolean mShippingAddressRequired;

    public PayPalRequest(String amount) {
        mAmount = amount;
    }

    public PayPalRequest currencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
        return this;
    }

    public PayPalRequest offerCredit(boolean offerCredit) {
        mOfferCredit = offerCredit;
        return this;
    }

    public PayPalRequest intent(String intent) {
        mIntent = intent;
        return this;
    }

    public PayPalRequest shippingAddressRequired(boolean shippingAddressRequired) {
        mShippingAddressRequired = shippingAddressRequired;
        return this;
    }
}
