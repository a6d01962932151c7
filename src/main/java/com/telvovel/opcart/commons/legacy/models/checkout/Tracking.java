/*
 * Holds one shipment tracking entry as strings plus a nullable number. It is both a Parceler type
 * and Serializable, so it can travel either through Parceler's wrappers or through Java
 * serialization, and every field type is itself serializable.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * A shipment tracking of an order.
 */
@Parcel
public class Tracking implements java.io.Serializable {

    String id;
    /**
     * Integer rather than int, so null means there is no number; unboxing it into an int while it
     * is null throws NullPointerException.
     */
    Integer autoNumber;
    String carrier;
    String shippingMethod;
    String trackingId;
    /**
     * Kept as the received text; no date parsing happens here.
     */
    String dateAdded;
    String trackingUrl;

    public Tracking() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getAutoNumber() {
        return autoNumber;
    }

    public void setAutoNumber(Integer autoNumber) {
        this.autoNumber = autoNumber;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getDateAdded() {
        return dateAdded;
    }

    public void setDateAdded(String dateAdded) {
        this.dateAdded = dateAdded;
    }

    public String getTrackingUrl() {
        return trackingUrl;
    }

    public void setTrackingUrl(String trackingUrl) {
        this.trackingUrl = trackingUrl;
    }

}
