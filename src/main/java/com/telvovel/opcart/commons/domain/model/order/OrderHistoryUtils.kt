package com.telvovel.opcart.commons.domain.model.order

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Falls back to the input unchanged when it does not parse as FROM_DATE_FORMAT.
 */
fun String.asOrderHistoryDate(): String {
    val date = OrderHistoryUtils.FROM_DATE_FORMAT.parse(this)
    return if (date != null) {
        OrderHistoryUtils.TO_DATE_FORMAT.format(date) ?: this
    } else {
        this
    }
}

fun String.asOrderHistoryWeekday(): String {
    val date = OrderHistoryUtils.FROM_DATE_FORMAT.parse(this)
    return if (date != null) {
        OrderHistoryUtils.TO_DATE_WEEK_DAY_FORMAT.format(date) ?: this
    } else {
        this
    }
}

/**
 * Two or more dates give a range of the first two joined by an em dash, one date gives its weekday
 * form, and an empty list gives null.
 */
fun List<String>.asOrderHistoryDateRange(): String? {
    return when {
        size > 1 -> this[0].asOrderHistoryDate() + " \u2014 " + this[1].asOrderHistoryDate()
        size == 1 -> this[0].asOrderHistoryWeekday()
        else -> null
    }
}

/**
 * Date formats of the order history: the store sends dates as "yyyy-MM-dd HH:mm:ss" (FROM_DATE_FORMAT
 * reads them as UTC times, FROM_DATE_FORMAT_LOCAL as dates of the device's zone); the TO_ formats
 * are the texts shown. parse returns null for a text that does not parse.
 */
object OrderHistoryUtils {

    @JvmField
    val FROM_DATE_FORMAT: DateFormat = NullableDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    @JvmField
    val FROM_DATE_FORMAT_LOCAL: DateFormat = NullableDateFormat("yyyy-MM-dd HH:mm:ss")

    @JvmField
    val TO_DATE_FORMAT: DateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

    @JvmField
    val TO_DATE_WEEK_DAY_FORMAT: DateFormat = SimpleDateFormat("EEEE, MMM d", Locale.US)

    @JvmField
    val TO_DATE_TIME_FORMAT: DateFormat = SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US)

    private class NullableDateFormat(pattern: String) : SimpleDateFormat(pattern, Locale.US) {
        override fun parse(source: String): Date? = parse(source, ParsePosition(0))
    }
}
