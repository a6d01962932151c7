/*
 * Stand-in for Braintree's BraintreeErrorListener (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). 
 */
package com.braintreepayments.api.interfaces;

public interface BraintreeErrorListener extends BraintreeListener {

    void onError(Exception error);
}
