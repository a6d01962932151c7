/*
 * Stand-in for Braintree's CardNonce (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). A card's nonce; none is made here, since no card form runs.
 */
package com.braintreepayments.api.models;

public class CardNonce extends PaymentMethodNonce {

    private String mCardType;
    private String mLastTwo;
    private String mLastFour;
    private BinData mBinData;

    public String getCardType() {
        return mCardType;
    }

    public String getLastTwo() {
        return mLastTwo;
    }

    public String getLastFour() {
        return mLastFour;
    }

    public BinData getBinData() {
        return mBinData;
    }
}
