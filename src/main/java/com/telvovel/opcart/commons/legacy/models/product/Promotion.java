/*
 * Wraps the list of a variant's coupons, which Gson reads from the coupon key. The list is stored
 * and returned as is, so callers share it, and it stays null when the key is missing.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * The promotions of a variant: the coupons that apply to it. Parceler copies the package-private
 * field directly.
 */
@Parcel
public class Promotion {

    @SerializedName("coupon")
    @Expose
    List<VariantCoupon> coupon;

    public List<VariantCoupon> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<VariantCoupon> coupon) {
        this.coupon = coupon;
    }
}
