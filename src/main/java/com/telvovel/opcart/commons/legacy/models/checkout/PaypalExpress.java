/*
 * Holds a single permission flag, which is false until setAllowed is called; Parceler copies the
 * package-private field when the object is parceled.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * Whether PayPal Express may pay the cart.
 */
@Parcel
public class PaypalExpress {

    boolean isAllowed;

    public PaypalExpress() {
    }

    public boolean isAllowed() {
        return isAllowed;
    }

    public void setAllowed(boolean isAllowed) {
        this.isAllowed = isAllowed;
    }

}
