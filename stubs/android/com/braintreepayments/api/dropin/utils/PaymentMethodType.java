/*
 * Stand-in for Braintree Drop-in's PaymentMethodType: the card brands, each with its name and
 * the app's card icon (the Drop-in AAR and its icons are not in the build).
 */
package com.braintreepayments.api.dropin.utils;

import com.app.telvovel.R;

public enum PaymentMethodType {
    AMEX("American Express"),
    DISCOVER("Discover"),
    MASTERCARD("MasterCard"),
    VISA("Visa"),
    UNKNOWN("Unknown");

    private final String mCanonicalName;

    PaymentMethodType(String canonicalName) {
        mCanonicalName = canonicalName;
    }

    public String getCanonicalName() {
        return mCanonicalName;
    }

    public int getDrawable() {
        // Every brand gets the same icon here, unlike Drop-in, where each type returns its own
        // drawable.
        return R.drawable.credit_card_icon;
    }
}
