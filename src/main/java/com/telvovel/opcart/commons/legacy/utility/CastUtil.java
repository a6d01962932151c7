/*
 * Static helpers that turn server text into numbers. They trim spaces first and never throw for
 * null or malformed text.
 */
package com.telvovel.opcart.commons.legacy.utility;

/**
 * Lenient conversions of the server's numeric text; text that does not parse gives the default.
 */
public final class CastUtil {

    private CastUtil() {}

    public static int toInt(String value) {
        return toInt(value, 0);
    }

    public static int toInt(String value, int defaultValue) {
        if (value == null) return defaultValue;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            try {
                // The second try accepts decimal text, cut toward zero: "12.9" gives 12 and "-3.7"
                // gives -3. "3000000000" clamps to Integer.MAX_VALUE.
                return (int) Double.parseDouble(value.trim());
            } catch (NumberFormatException e2) {
                return defaultValue;
            }
        }
    }

    /**
     * Takes no default: null or text that does not parse gives 0f.
     */
    public static float toFloat(String value) {
        if (value == null) return 0f;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
