/*
 * Holds a coupon's code, info and mobInfo strings; Gson fills them through @Expose, and
 * Coupon$$Parcelable reads and writes the package-private fields directly without the accessors.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

@Parcel
public class Coupon {

    @Expose
    String code;

    @Expose
    String info;

    @Expose
    String mobInfo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMobInfo() {
        return mobInfo;
    }

    public void setMobInfo(String mobInfo) {
        this.mobInfo = mobInfo;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
