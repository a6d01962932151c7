/*
 * Describes a shipping option by name, price text and delivery estimate, all held as strings.
 * toString builds an HTML label from them, and equality and hashing use only the name.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.annotations.Expose;

import java.util.Objects;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ShippingMethod {
    public static final String FREIGHT_DELIVERY = "Freight Delivery";

    @Expose
    String name;
    @Expose
    String price;
    @Expose
    String estimates;


    public ShippingMethod() {
    }

    public ShippingMethod(String name, String price, String estimates) {
        this.name = name;
        this.price = price;
        this.estimates = estimates;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getEstimates() {
        return estimates;
    }

    public void setEstimates(String estimates) {
        this.estimates = estimates;
    }

    /**
     * For example, name "Ground", price "FREE", estimates "3-5 days" gives Ground<font color =
     * #2266bb> - FREE</font><br><small><font color=#666666>3-5 days</font></small>; any other
     * price is joined with a plain " - ".
     */
    @Override
    public String toString() {
        String label;
        if (price != null && price.equals("FREE"))
            label = name + "<font color = #2266bb> - " + price + "</font>" + getHtmlEstimate();
        else
            label = name + " - " + price + getHtmlEstimate();

        return label;
    }

    private String getHtmlEstimate() {
        return "<br><small><font color=#666666>" + estimates + "</font></small>";
    }

    /**
     * Two methods with the same name are equal even if price or estimates differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ShippingMethod that = (ShippingMethod) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }
}
