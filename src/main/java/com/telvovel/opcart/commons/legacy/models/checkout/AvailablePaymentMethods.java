/*
 * Holds one optional method, PaypalExpress, which stays null until set; it is a Parceler bean with
 * a getter and a setter.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * The payment methods the cart may use.
 */
@Parcel
public class AvailablePaymentMethods {

    PaypalExpress paypalExpress;

    public AvailablePaymentMethods() {
    }

    public PaypalExpress getPaypalExpress() {
        return paypalExpress;
    }

    public void setPaypalExpress(PaypalExpress paypalExpress) {
        this.paypalExpress = paypalExpress;
    }

}
