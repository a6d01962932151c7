/*
 * Stand-in for Braintree's BinData (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). Whether a card is a debit card ("Yes", "No" or "Unknown").
 */
package com.braintreepayments.api.models;

public class BinData {

    private String mDebit;

    public String getDebit() {
        // Always null here, since nothing sets mDebit.
        return mDebit;
    }
}
