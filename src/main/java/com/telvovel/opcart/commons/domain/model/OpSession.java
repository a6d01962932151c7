/*
 * Keeps the API keys, cart session keys, device details, base URL and 2FA token for one client
 * session, with separate guest and customer slots for keys. Whether customerApiKey is non-null
 * decides the active mode. getApiKey, getCartSessionKey and setCartSessionKey route to the
 * matching slot, so setting or clearing the customer key switches all three at once. Equality,
 * hashing and toString cover the stored keys, device data, URL, token and impersonation flag but
 * leave out passwordChangeRecommended.
 */
package com.telvovel.opcart.commons.domain.model;

import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
public class OpSession {
    private String guestApiKey;
    private String customerApiKey;

    private String deviceSignature;
    private String userAgent;

    private String customerSessionKey;
    private String guestSessionKey;

    private String baseApiUrl;

    private String token2FA;

    private boolean impersonated;
    private boolean passwordChangeRecommended;

    // A session counts as a customer session once the customer API key is set to anything
    // non-null, even an empty string. Setting it back to null returns every mode-dependent call to
    // the guest slots.
    public boolean isCustomerSession() {
        return customerApiKey != null;
    }

    // get api key that supports currently active session type (Customer or Guest)
    public String getApiKey() {
        return isCustomerSession() ? customerApiKey : guestApiKey;
    }

    // Reads from the same slot that setCartSessionKey writes. A key set while in guest mode stays
    // in guestSessionKey after the customer API key is later set, and this getter then returns
    // customerSessionKey instead.
    public String getCartSessionKey() {
        return isCustomerSession() ? customerSessionKey : guestSessionKey;
    }

    // set cart key depending on current customer session
    public void setCartSessionKey(String cartKey) {
        // Only the active slot is written and the other keeps its value, so switching mode and
        // back returns the earlier key.
        if (isCustomerSession()) {
            customerSessionKey = cartKey;
        } else {
            guestSessionKey = cartKey;
        }
    }

    public String getGuestApiKey() {
        return guestApiKey;
    }

    public void setGuestApiKey(String guestApiKey) {
        this.guestApiKey = guestApiKey;
    }

    public String getCustomerApiKey() {
        return customerApiKey;
    }

    public void setCustomerApiKey(String customerApiKey) {
        this.customerApiKey = customerApiKey;
    }

    public String getDeviceSignature() {
        return deviceSignature;
    }

    public void setDeviceSignature(String deviceSignature) {
        this.deviceSignature = deviceSignature;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getCustomerSessionKey() {
        return customerSessionKey;
    }

    public void setCustomerSessionKey(String customerSessionKey) {
        this.customerSessionKey = customerSessionKey;
    }

    public String getGuestSessionKey() {
        return guestSessionKey;
    }

    public void setGuestSessionKey(String guestSessionKey) {
        this.guestSessionKey = guestSessionKey;
    }

    public String getBaseApiUrl() {
        return baseApiUrl;
    }

    public void setBaseApiUrl(String baseApiUrl) {
        this.baseApiUrl = baseApiUrl;
    }

    public String getToken2FA() {
        return token2FA;
    }

    public void setToken2FA(String token2FA) {
        this.token2FA = token2FA;
    }

    public boolean isImpersonated() {
        return impersonated;
    }

    public void setImpersonated(boolean impersonated) {
        this.impersonated = impersonated;
    }

    public boolean getPasswordChangeRecommended() {
        return passwordChangeRecommended;
    }

    public void setPasswordChangeRecommended(boolean passwordChangeRecommended) {
        this.passwordChangeRecommended = passwordChangeRecommended;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpSession session = (OpSession) o;
        // True only when every listed field matches. passwordChangeRecommended is not compared, so
        // two sessions that differ only in that flag are equal.
        return !(!Objects.equals(guestApiKey, session.guestApiKey) ||
                !Objects.equals(customerApiKey, session.customerApiKey) ||
                !Objects.equals(guestSessionKey, session.guestSessionKey) ||
                !Objects.equals(customerSessionKey, session.customerSessionKey) ||
                !Objects.equals(deviceSignature, session.deviceSignature) ||
                !Objects.equals(userAgent, session.userAgent) ||
                !Objects.equals(baseApiUrl, session.baseApiUrl) ||
                !Objects.equals(token2FA, session.token2FA) ||
                impersonated != session.impersonated);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, which keeps equal sessions hashing
        // alike.
        return Objects.hash(guestApiKey, customerApiKey, guestSessionKey,
                customerSessionKey, deviceSignature, userAgent, baseApiUrl, token2FA, impersonated);
    }

    @Override
    public String toString() {
        return "OpSession{" +
                "guestApiKey='" + guestApiKey + '\'' +
                ", customerApiKey='" + customerApiKey + '\'' +
                ", deviceSignature='" + deviceSignature + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", customerSessionKey='" + customerSessionKey + '\'' +
                ", guestSessionKey='" + guestSessionKey + '\'' +
                ", baseApiUrl='" + baseApiUrl + '\'' +
                ", impersonated='" + impersonated + '\'' +
                ", token2FA='" + token2FA + '\'' +
                '}';
    }
}
