/*
 * Converts JSON into a Video with URL fields and duration; null input yields null.
 */
package com.telvovel.opcart.commons.legacy.models.product

import org.json.JSONObject

fun JSONObject?.toVideo(): Video? {
    return this?.let {
        Video(it.toUrlItem()).apply {
            durationSeconds = it.optInt("duration", 0)
        }
    }
}
