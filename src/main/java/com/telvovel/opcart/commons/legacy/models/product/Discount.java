/*
 * Pairs a double discount amount with an optional percent. percent is an Integer, so null means
 * there is no percent, while value defaults to 0.0. The two-argument constructor sets both at
 * once, for example new Discount(5.0, null).
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * The cart's total discount: an amount and, when there is one, the percent.
 */
@Parcel
public class Discount {

    double value;
    Integer percent;

    public Discount() {
    }

    public Discount(double value, Integer percent) {
        this.value = value;
        this.percent = percent;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public Integer getPercent() {
        return percent;
    }

    public void setPercent(Integer percent) {
        this.percent = percent;
    }

}
