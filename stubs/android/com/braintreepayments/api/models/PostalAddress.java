/*
 * Stand-in for Braintree's PostalAddress (Braintree/PayPal payments are a service not rebuilt here; the
 * Braintree AARs are not in the build). An address that PayPal hands back with an account nonce.
 */
package com.braintreepayments.api.models;

public class PostalAddress {

    private String mRecipientName;
    private String mPhoneNumber;
    private String mStreetAddress;
    private String mExtendedAddress;
    private String mLocality;
    private String mRegion;
    private String mPostalCode;
    private String mCountryCodeAlpha2;

    public String getRecipientName() {
        return mRecipientName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public String getStreetAddress() {
        return mStreetAddress;
    }

    public String getExtendedAddress() {
        return mExtendedAddress;
    }

    public String getLocality() {
        return mLocality;
    }

    public String getRegion() {
        return mRegion;
    }

    public String getPostalCode() {
        return mPostalCode;
    }

    public String getCountryCodeAlpha2() {
        return mCountryCodeAlpha2;
    }
}
