package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * A cart conflict (e.g. not enough stock) with its message.
 */
@Parcel
public class Conflict {

    String type;
    String message;

    public Conflict() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The conflict that asks the customer to sign in again before the order goes on.
     */
    public boolean isConfirmIdentity() {
        return "confirm_identity".equals(type);
    }

}
