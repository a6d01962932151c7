/*
 * Builds a UrlItem from a JSON object's url, title and name keys; it always returns a plain
 * UrlItem, never a subclass such as Image.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

/** The url, title and name of a gallery or document item. */
fun JSONObject.toUrlItem(): UrlItem = UrlItem().also { item ->
    item.url = optNullableString("url")
    item.title = optNullableString("title")
    item.name = optNullableString("name")
}
