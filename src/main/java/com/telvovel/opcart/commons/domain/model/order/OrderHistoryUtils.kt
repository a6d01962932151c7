package com.telvovel.opcart.commons.domain.model.order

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
