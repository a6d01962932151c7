/*
 * Pairs a coupon's display text with its code, filled from JSON through the Gson keys
 * variant_coupon_text and coupon_code, and parcelled through VariantCoupon$$Parcelable, which uses
 * the package-private fields directly.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class VariantCoupon {

    @SerializedName("variant_coupon_text")
    @Expose
    String variantCouponText;

    @SerializedName("coupon_code")
    @Expose
    String couponCode;

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getVariantCouponText() {
        return variantCouponText;
    }

    public void setVariantCouponText(String variantCouponText) {
        this.variantCouponText = variantCouponText;
    }
}
