/*
 * Maps a server status string to one of three display styles, with UNKNOWN for anything else;
 * value() returns the lowercase text each constant matches, and null for UNKNOWN.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

/**
 * How an order's (or item's) status is shown, from the server's order_status_style.
 */
public enum OrderStatusStyle {
    PROCESSING("processing"),
    SHIPPED("shipped"),
    CANCELED("cancelled"),
    UNKNOWN(null);

    private final String value;

    OrderStatusStyle(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /** The style of the server's value, either spelling of "cancel(l)ed"; UNKNOWN for others. */
    public static OrderStatusStyle get(String value) {
        if (value == null) return UNKNOWN;
        String v = value.trim().toLowerCase(java.util.Locale.US);
        // " Canceled " becomes "canceled" and returns here; "CANCELLED" becomes "cancelled" and
        // matches in the loop below.
        if (v.equals("canceled")) return CANCELED;
        for (OrderStatusStyle style : values()) {
            // UNKNOWN's null value never equals v, so the loop returns only one of the three named
            // styles.
            if (v.equals(style.value)) return style;
        }
        return UNKNOWN;
    }
}
