/*
 * Holds a coupon's code, display text and link as three independent strings that Parceler copies;
 * none is checked against the others, so a coupon can have a code with no URL, or the reverse.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * A variant's coupon: its code, text and link.
 */
@Parcel
public class CouponData {

    String couponCode;
    String couponText;
    String couponUrl;

    public CouponData() {
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

}
