/*
 * Stand-in for Braintree's BraintreeFragment (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). It reaches no payment server: it keeps the listeners that the app adds, and holds no cached nonces, so every payment answers unpaid.
 */
package com.braintreepayments.api;

import androidx.appcompat.app.AppCompatActivity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.List;

public class BraintreeFragment {

    private final List<BraintreeListener> mListeners = new ArrayList<>();
    private final List<PaymentMethodNonce> mCachedNonces = new ArrayList<>();

    private BraintreeFragment() {
    }

    /** Like Braintree's, refuses a missing authorization. */
    public static BraintreeFragment newInstance(AppCompatActivity activity, String authorization)
            throws InvalidArgumentException {
        // Any non-empty string passes here, whereas Braintree also checks that it is a well-formed
        // tokenization key or client token.
        if (activity == null || authorization == null || authorization.isEmpty()) {
            throw new InvalidArgumentException("Tokenization Key or Client Token was invalid.");
        }
        return new BraintreeFragment();
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        mListeners.add(listener);
    }

    public List<PaymentMethodNonce> getCachedPaymentMethodNonces() {
        return mCachedNonces;
    }
}
