/*
 * Stand-in for Braintree's PaymentMethodNonce (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). A payment method's one-time nonce and its description.
 */
package com.braintreepayments.api.models;

public abstract class PaymentMethodNonce {

    protected String mNonce;
    protected String mDescription;

    public String getNonce() {
        return mNonce;
    }

    public String getDescription() {
        return mDescription;
    }
}
