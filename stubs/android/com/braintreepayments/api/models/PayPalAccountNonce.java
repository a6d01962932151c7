/*
 * Stand-in for Braintree's PayPalAccountNonce (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). A PayPal account's nonce with the buyer's details; none is made here, since PayPal never answers paid.
 */
package com.braintreepayments.api.models;

public class PayPalAccountNonce extends PaymentMethodNonce {

    private String mEmail;
    private String mFirstName;
    private String mLastName;
    private String mPhone;
    private PostalAddress mBillingAddress = new PostalAddress();
    private PostalAddress mShippingAddress = new PostalAddress();

    public String getEmail() {
        return mEmail;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getPhone() {
        return mPhone;
    }

    public PostalAddress getBillingAddress() {
        return mBillingAddress;
    }

    public PostalAddress getShippingAddress() {
        return mShippingAddress;
    }
}
