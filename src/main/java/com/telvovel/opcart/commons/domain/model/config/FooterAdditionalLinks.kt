/*
 * Turns a JSON string of footer links into android.util.Pair values, text first and url second, by
 * applying a mapper to each array element.
 */
package com.telvovel.opcart.commons.domain.model.config

import android.util.Pair
import com.telvovel.opcart.commons.utility.map
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Entries that are not objects, or lack a string text or url, map to null so the caller can drop
 * them.
 */
private val mapper: (Any?) -> Pair<String, String>? = mapped@{
    // opt returns the raw value, so a number or nested object under text fails the String cast and
    // the entry maps to null.
    val text = (it as? JSONObject)?.opt("text") as? String ?: return@mapped null
    val url = (it as? JSONObject)?.opt("url") as? String ?: return@mapped null
    Pair.create(text, url)
}

/**
 * The footer's additional links, from a JSON array of {text, url}; a text that is no such array
 * gives no links.
 */
fun String.toFooterAdditionalLinks(): List<Pair<String, String>> = try {
    JSONArray(this).map(mapper)
} catch (e: JSONException) {
    emptyList()
}
