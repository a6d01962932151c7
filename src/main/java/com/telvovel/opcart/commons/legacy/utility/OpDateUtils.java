/*
 * Date parsing and display formatting in one place: every reader of server text goes through date,
 * and the formatting methods wrap it. A new SimpleDateFormat is built on each call because that
 * class is not thread-safe. All of them use the device's default time zone.
 */
package com.telvovel.opcart.commons.legacy.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the store's date text ("yyyy-MM-dd HH:mm:ss", or a bare "yyyy-MM-dd") and formats dates for
 * display in the store's (US) locale.
 */
public final class OpDateUtils {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_DATE = "yyyy-MM-dd";

    private OpDateUtils() {}

    /** Parses the store's date text; null when it is empty or not a date. */
    public static Date date(String raw) {
        if (TextUtilities.isEmpty(raw)) return null;
        String text = raw.trim();
        // The full pattern is tried first. A bare date fails it for lack of a time, then matches
        // the date-only pattern at midnight. In the other order, text with a time would match the
        // date-only pattern and lose its time.
        for (String pattern : new String[]{SERVER_DATE_TIME, SERVER_DATE}) {
            try {
                return new SimpleDateFormat(pattern, Locale.US).parse(text);
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** The store's date text as "MM/dd/yyyy"; text that is not a date is returned unchanged. */
    public static String format(String raw) {
        Date date = date(raw);
        // A null raw becomes "", so callers never receive null.
        if (date == null) return raw == null ? "" : raw;
        return formatDate(date);
    }

    /** "MM/dd/yyyy", or "" for no date. */
    public static String formatDate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(date);
    }

    /** "MMMM d, yyyy" as questions, answers and the birthday show it, or "" for no date. */
    public static String formatQnADate(Date date) {
        if (date == null) return "";
        return new SimpleDateFormat("MMMM d, yyyy", Locale.US).format(date);
    }

    /** A variant's date added as "MM/dd/yyyy"; text that is not a date is returned unchanged. */
    public static String formatVariantDate(String raw) {
        return format(raw);
    }

    /** A deals page's expiration; null when it is empty or not a date. */
    public static Date pageDate(String raw) {
        return date(raw);
    }

    /** The hour of day as "9 AM". */
    public static String getHours(Date date) {
        // "h" is the hour from 1 to 12 with no leading zero, and "a" is the AM/PM marker.
        return new SimpleDateFormat("h a", Locale.US).format(date);
    }
}
