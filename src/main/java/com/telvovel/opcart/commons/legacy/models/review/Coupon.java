/*
 * Coupon data filled from JSON by Gson and sent through Parcels by Coupon$$Parcelable, which reads
 * and writes the package-private fields directly. The boxed Float, Boolean and Long fields can
 * stay null, which keeps a missing JSON value distinct from zero or false. The primitive error
 * field defaults to false.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * With default Parceler settings the wrapper accesses fields, so they must stay visible within
 * this package.
 */
@Parcel
public class Coupon {


    @SerializedName("description")
    @Expose
    String description;

    @SerializedName("error")
    @Expose
    boolean error;

    @SerializedName("savingPercent")
    @Expose
    Float savingPercent;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("isExpired")
    @Expose
    Boolean isExpired;


    @SerializedName("couponCode")
    @Expose
    String couponCode;

    @SerializedName("expiresAt")
    @Expose
    Long expiresAt;


    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }


    /**
     * May return null when the value was absent.
     */
    public Float getSavingPercent() {
        return savingPercent;
    }


    public void setSavingPercent(Float savingPercent) {
        this.savingPercent = savingPercent;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * May return null, and the wrapper keeps null across a Parcel round trip.
     */
    public Long getExpiresAt() {
        return expiresAt;
    }

    public void setExpiresAt(Long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Returns a Boolean that may be null, so unboxing it directly in a condition would throw
     * NullPointerException.
     */
    public Boolean isExpired() {
        return isExpired;
    }

    public void setExpired(Boolean expired) {
        isExpired = expired;
    }

}
