/*
 * Shares one US integer format across the int, long and double counts.
 */
package com.telvovel.opcart.commons.legacy.utility;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats counts with the store's (US) grouping, e.g. 12345 -> "12,345".
 */
public final class IntegerFormatter {

    /**
     * NumberFormat is not thread-safe, so every use locks on this single instance.
     */
    private static final NumberFormat FORMAT = NumberFormat.getIntegerInstance(Locale.US);

    private IntegerFormatter() {}

    public static String format(int value) {
        return format((long) value);
    }

    public static String format(long value) {
        synchronized (FORMAT) {
            return FORMAT.format(value);
        }
    }

    /** A fractional value is rounded to the nearest count, e.g. 87.5 -> "88". */
    public static String format(double value) {
        synchronized (FORMAT) {
            // The integer instance rounds half to even: 87.5 gives "88", but 86.5 gives "86".
            return FORMAT.format(value);
        }
    }
}
