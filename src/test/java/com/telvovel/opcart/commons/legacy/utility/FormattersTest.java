/*
 * Plain JUnit checks, run without Robolectric, of OpDateUtils, IntegerFormatter, TimeDiff,
 * CastUtil and ColorUtil on fixed inputs and on times relative to the current clock. Each
 * assertion pins a display rule: month/day/year dates, 12-hour hours, comma-grouped counts,
 * day-prefixed countdowns, defaults for unparsable numbers, and hex colours with a leading hash.
 */
package com.telvovel.opcart.commons.legacy.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telvovel.opcart.commons.legacy.time.TimeDiff;
import com.telvovel.opcart.commons.utility.ColorUtil;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** Date, count and colour formatting rules the screens rest on. */
public class FormattersTest {

    @Test
    public void formatsTheStoresDates() {
        assertEquals("05/10/2018", OpDateUtils.format("2018-05-10 14:48:53"));
        assertEquals("05/10/2018", OpDateUtils.format("2018-05-10"));
        // Text that is not a date is shown as it came; no date at all shows nothing.
        assertEquals("soon", OpDateUtils.format("soon"));
        assertEquals("", OpDateUtils.format(null));
        assertNull(OpDateUtils.pageDate(""));
        assertEquals("May 10, 2018", OpDateUtils.formatQnADate(OpDateUtils.date("2018-05-10 00:00:00")));

        // Only the hour of today's date is changed; getHours shows it on a 12-hour clock, so 9
        // gives 9 AM and 18 gives 6 PM.
        Calendar nine = Calendar.getInstance();
        nine.set(Calendar.HOUR_OF_DAY, 9);
        assertEquals("9 AM", OpDateUtils.getHours(nine.getTime()));
        nine.set(Calendar.HOUR_OF_DAY, 18);
        assertEquals("6 PM", OpDateUtils.getHours(nine.getTime()));
    }

    @Test
    public void formatsCountsAndCountdowns() {
        assertEquals("12,345", IntegerFormatter.format(12345));
        assertEquals("0", IntegerFormatter.format(0L));

        long now = System.currentTimeMillis();
        // A time already past shows as zeros rather than a negative span. The future case is 26
        // hours and 30 seconds ahead, one day and two hours, and the pattern lets minutes and
        // seconds move on while the test runs.
        assertEquals("00:00:00", TimeDiff.showTimeDiff(new Date(now - 1000)));
        String oneDayAhead = TimeDiff.showTimeDiff(new Date(now + 26 * 3600_000L + 30_000L));
        assertTrue(oneDayAhead, oneDayAhead.matches("1d 02:0\\d:\\d\\d"));
        assertEquals("", TimeDiff.showTimeDiff(null));
    }

    @Test
    public void readsLenientNumbersAndColours() {
        assertEquals(12, CastUtil.toInt("12"));
        // Unparsable text falls back to the given default, -1 here.
        assertEquals(-1, CastUtil.toInt("n/a", -1));
        assertEquals(19.99f, CastUtil.toFloat("19.99"), 0.0001f);

        // toHexColor adds the hash to a bare hex value. validate accepts the six-digit form in
        // either letter case and rejects a colour name or null.
        assertEquals("#1e5631", ColorUtil.toHexColor("1e5631"));
        assertTrue(ColorUtil.validate(ColorUtil.toHexColor("#1E5631")));
        assertFalse(ColorUtil.validate(ColorUtil.toHexColor("green")));
        assertFalse(ColorUtil.validate(ColorUtil.toHexColor(null)));
    }
}
