/*
 * Holds one totals line as a type string, a display title and an amount, all copied by Parceler.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * One line of an order's totals ("subtotal", "shipping", "grandtotal"...).
 */
@Parcel
public class Totals {

    String type;
    /**
     * A float, so it keeps about seven significant digits; it is 0 when the line has no value set.
     */
    float value;
    String title;

    public Totals() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
