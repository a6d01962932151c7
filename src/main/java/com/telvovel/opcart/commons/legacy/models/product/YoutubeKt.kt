/*
 * Converts JSON into a Youtube item with URL fields and duration; null input yields null.
 */
package com.telvovel.opcart.commons.legacy.models.product

import org.json.JSONObject

fun JSONObject?.toYoutube(): Youtube? {
    return this?.let {
        Youtube(it.toUrlItem()).apply {
            durationSeconds = it.optInt("duration", 0)
        }
    }
}
