/*
 * Holds a review coupon's type string, int value and code, all copied by Parceler. value is a
 * whole number, 0 when unset, and nothing here says whether it is an amount or a percent.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * The coupon a product offers for a review (type, value and code).
 */
@Parcel
public class RadCoupon {

    String type;
    int value;
    String code;

    public RadCoupon() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
