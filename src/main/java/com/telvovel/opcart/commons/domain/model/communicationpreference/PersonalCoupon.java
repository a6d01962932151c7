/*
 * Holds a personal coupon's details as plain mutable fields with no logic of its own.
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * The coupon a subscriber gets for completing the personal data: its code, what it offers, the
 * minimum order amount, when it expires and whether it can still be used.
 */
public class PersonalCoupon {
    private String code;
    private String offerValue;
    /**
     * A float amount, which is 0 when never set.
     */
    private float minimumAmount;
    /**
     * Kept as the text received; nothing here parses it or compares it with the current time.
     */
    private String expirationDate;
    /**
     * A stored flag, not computed from expirationDate; isValid() returns whatever setValid last
     * received, and false by default.
     */
    private boolean valid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(String offerValue) {
        this.offerValue = offerValue;
    }

    public float getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(float minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }
}
