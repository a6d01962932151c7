package com.telvovel.opcart.commons.domain.model.order;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the order history: the store's timestamps ("yyyy-MM-dd HH:mm:ss"), its plain
 * calendar dates (expected and delivery dates, read by their day only), and the forms shown.
 */
public final class OrderHistoryUtils {

    public static final SimpleDateFormat FROM_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static final SimpleDateFormat FROM_DATE_FORMAT_LOCAL = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    public static final SimpleDateFormat TO_DATE_FORMAT = new SimpleDateFormat("MMM d, yyyy", Locale.US);

    public static final SimpleDateFormat TO_DATE_WEEK_DAY_FORMAT = new SimpleDateFormat("EEEE, MMM d", Locale.US);

    public static final SimpleDateFormat TO_DATE_TIME_FORMAT = new SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US);

    private OrderHistoryUtils() {
    }
}
