/*
 * Builds a fresh PdfItem from a JSON object, reading the url, title, name and type keys with
 * optNullableString, one field per key.
 */
package com.telvovel.opcart.commons.legacy.models

import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

/** A product document ({url, title, name, type}). */
fun JSONObject.toPdfItem(): PdfItem = PdfItem().also { item ->
    item.url = optNullableString("url")
    item.title = optNullableString("title")
    item.name = optNullableString("name")
    item.type = optNullableString("type")
}
