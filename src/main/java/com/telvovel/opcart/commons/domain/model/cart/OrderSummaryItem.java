/*
 * Describes one line of an order summary: a type string compared with the constants below, a
 * display title, a numeric value, and optional coupon code and offer text.
 * OrderSummaryItem$$Parcelable rebuilds it through the no-arg constructor and setters. The
 * three-argument constructor sets type, value and title directly. The is-helpers compare the type
 * through TextUtilities.equals, and isZero tests the value against a small tolerance.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class OrderSummaryItem implements Serializable {

    private String type;

    private String title;

    private String couponCode;

    private String offerValue;

    /**
     * OrderSummary finds lines by exact, case-sensitive comparison of an item's type with these
     * constants.
     */
    public static final String SUBTOTAL = "subtotal";

    public static final String SHIPPING = "shipping";

    public static final String COUPON = "coupon";

    public static final String SALES_TAX = "tax";

    public static final String STORE_CREDITS = "store_credits";

    public static final String PROMO_CREDITS = "promotion_credits";

    /**
     * The gift certificate line uses the type string credits, which is separate from store_credits
     * and promotion_credits.
     */
    public static final String GIFT_CERTIFICATE = "credits";

    public static final String GRAND_TOTAL = "grandtotal";

    private double value;

    public OrderSummaryItem() {

    }

    public OrderSummaryItem(String type, double value, String title) {
        this.type = type;
        this.value = value;
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getOfferValue() {
        return offerValue;
    }

    public void setOfferValue(String offerValue) {
        this.offerValue = offerValue;
    }

    /**
     * Any value strictly between -0.000001 and 0.000001 counts as zero. A rounding leftover such
     * as 0.0000004 is treated as zero, while 0.01 is not.
     */
    public boolean isZero() {
        return value < 0.000001 && value > -0.000001;
    }

    public boolean isGrandTotal() {
        return TextUtilities.equals(type, GRAND_TOTAL);
    }

    public boolean isShipping() {
        return TextUtilities.equals(type, SHIPPING);
    }

    public boolean isSubTotal() {
        return TextUtilities.equals(type, SUBTOTAL);
    }

    /**
     * Shows only type, value and title; coupon code and offer value are left out.
     */
    @Override
    public String toString() {
        return "OrderSummaryItem{" +
                "type='" + type + '\'' +
                ", value=" + value +
                ", title='" + title + '\'' +
                '}';
    }

}
