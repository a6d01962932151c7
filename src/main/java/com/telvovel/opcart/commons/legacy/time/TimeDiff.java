/*
 * Turns an expiration into a countdown string measured against the device clock at the moment of
 * the call, so callers refresh it by calling again.
 */
package com.telvovel.opcart.commons.legacy.time;

import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Countdown text for deals: the time left until an expiration.
 */
public final class TimeDiff {

    private TimeDiff() {}

    /**
     * "1d 02:03:04" while a day or more is left, "02:03:04" under a day, "00:00:00" once expired;
     * "" when there is no expiration.
     */
    public static String showTimeDiff(Date expiration) {
        if (expiration == null) return "";
        long left = Math.max(0L, expiration.getTime() - System.currentTimeMillis());
        long days = TimeUnit.MILLISECONDS.toDays(left);
        // Each unit is taken modulo the next larger one: 90,061,000 ms left gives 1 day plus 1
        // hour, 1 minute and 1 second, so "1d 01:01:01".
        long hours = TimeUnit.MILLISECONDS.toHours(left) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(left) % 60;
        String time = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        return days > 0 ? days + "d " + time : time;
    }
}
