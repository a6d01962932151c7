/*
 * Stand-in for Braintree's PaymentMethodNonceCreatedListener (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). 
 */
package com.braintreepayments.api.interfaces;

import com.braintreepayments.api.models.PaymentMethodNonce;

public interface PaymentMethodNonceCreatedListener extends BraintreeListener {

    void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce);
}
