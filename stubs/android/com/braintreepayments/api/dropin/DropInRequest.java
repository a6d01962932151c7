/*
 * Stand-in for Braintree Drop-in's DropInRequest (Braintree payments are a service not rebuilt
 * here; the Drop-in AAR is not in the build): the intent it makes opens the stand-in
 * DropInActivity, which ends cancelled.
 */
package com.braintreepayments.api.dropin;

import android.content.Context;
import android.content.Intent;

public class DropInRequest {

    private String mClientToken;
    private boolean mGooglePaymentEnabled = true;
    private boolean mPayPalEnabled = true;
    private boolean mVenmoEnabled = true;

    public DropInRequest clientToken(String clientToken) {
        mClientToken = clientToken;
        return this;
    }

    public DropInRequest disableGooglePayment() {
        mGooglePaymentEnabled = false;
        return this;
    }

    public DropInRequest disablePayPal() {
        mPayPalEnabled = false;
        return this;
    }

    public DropInRequest disableVenmo() {
        mVenmoEnabled = false;
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, DropInActivity.class)
                .putExtra("client_token", mClientToken)
                .putExtra("google_payment_enabled", mGooglePaymentEnabled)
                .putExtra("paypal_enabled", mPayPalEnabled)
                .putExtra("venmo_enabled", mVenmoEnabled);
    }
}
