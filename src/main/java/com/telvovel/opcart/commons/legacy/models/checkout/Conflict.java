/*
 * A Parceler bean of a conflict's type and message, with one helper that tests the type against
 * the confirm-identity constant.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * A cart conflict (e.g. not enough stock) with its message.
 */
@Parcel
public class Conflict {

    /** The type of the conflict that asks the customer to confirm their identity. */
    public static final String TYPE_CONFIRM_IDENTITY = "confirm_identity";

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

    public boolean isConfirmIdentity() {
        // Calling equals on the constant makes a null type return false instead of throwing.
        return TYPE_CONFIRM_IDENTITY.equals(type);
    }
}
