/*
 * Holds a promotion's rebate form and coupon code, which Gson reads from the snake_case keys named
 * in @SerializedName and Parceler copies; the class also implements Serializable.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.PdfItem;

import java.io.Serializable;

import org.parceler.Parcel;

/**
 * A promotion's extras: the rebate form to download and the coupon code to enter.
 */
@Parcel
public class SpecialField implements Serializable {

    /**
     * Because the class is Serializable, PdfItem must be serializable too, or Java serialization
     * of this object throws NotSerializableException.
     */
    @SerializedName("rebate_form")
    @Expose
    PdfItem rebateForm;

    /**
     * Null when the JSON omits coupon_code.
     */
    @SerializedName("coupon_code")
    @Expose
    String couponCode;

    public SpecialField() {
    }

    public PdfItem getRebateForm() {
        return rebateForm;
    }

    public void setRebateForm(PdfItem rebateForm) {
        this.rebateForm = rebateForm;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
