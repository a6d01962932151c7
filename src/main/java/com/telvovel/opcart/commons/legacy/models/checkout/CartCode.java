/*
 * A Parceler bean wrapping one string; build it with the code directly, or empty and set it later.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * A shared cart's code.
 */
@Parcel
public class CartCode {

    String code;

    public CartCode() {
    }

    public CartCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
