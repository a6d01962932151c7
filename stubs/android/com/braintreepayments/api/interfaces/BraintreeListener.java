/*
 * Stand-in for Braintree's BraintreeListener (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). The type of the listeners that BraintreeFragment keeps.
 */
package com.braintreepayments.api.interfaces;

public interface BraintreeListener {
}
