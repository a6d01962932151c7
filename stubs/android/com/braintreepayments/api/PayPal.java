/*
 * Stand-in for Braintree's PayPal (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). A PayPal payment opens no PayPal page and ends as the buyer's cancel does: no nonce reaches the app's listeners, so nothing is paid.
 */
package com.braintreepayments.api;

import com.braintreepayments.api.models.PayPalRequest;

public class PayPal {

    public static void requestOneTimePayment(BraintreeFragment fragment, PayPalRequest request) {
    }
}
