@file:JvmName("ReplacementKt")

package com.telvovel.opcart.commons.domain.model.replacement

import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * Convert input JSON [InputStream] to [Map] of non-empty [List] of [ReplacementData] keyed by order
 * numbers.
 *
 * @return [Map] of non-empty [List] of [ReplacementData] keyed by order numbers.
 */
fun InputStream.toRootOrderNumberToReplacementDataList(): Map<Long, List<ReplacementData>> {
    // A missing body or missing "replacements" array yields an empty map rather than failing.
    val jsonArray = toJsonObject()?.optJSONArray("replacements") ?: return mapOf()

    val result = mutableMapOf<Long, List<ReplacementData>>()
    for (index in 0 until jsonArray.length()) {
        val obj = jsonArray.optJSONObject(index) ?: continue

        val key = obj.optLong("rootOrderNumber")
        // optLong returns 0 when the key is absent or unparsable, so 0 is treated as no order
        // number.
        if (key == 0L) continue

        // Groups whose inner array is missing are skipped; empty lists are dropped so every value
        // in the result is non-empty.
        val value = obj.optJSONArray("replacements").toReplacementDataList() ?: continue
        if (value.isNotEmpty()) {
            result[key] = value
        }
    }

    return result
}

/**
 * Convert input JSON [InputStream] to [List] of [ReplacementData].
 *
 * @return [List] of [ReplacementData], empty if nothing could be converted.
 */
fun InputStream.toReplacementDataList(): List<ReplacementData> {
    val jsonArray = toJsonObject()?.optJSONArray("replacements") ?: return listOf()
    // Only the first group in the outer array is read; any later groups are ignored.
    val jsonObject = jsonArray.optJSONObject(0) ?: return listOf()
    val replacements = jsonObject.optJSONArray("replacements")
    return replacements.toReplacementDataList().orEmpty()
}

/**
 * Convert input JSON [JSONArray] to [List] of [ReplacementData].
 *
 * @return [List] of [ReplacementData] if the array is present, `null` otherwise.
 */
private fun JSONArray?.toReplacementDataList(): List<ReplacementData>? =
    this?.mapArray { it.toReplacementData() }

/**
 * Convert input [JSONObject] to [ReplacementData] object.
 *
 * @return [ReplacementData] object if converted successfully, `null` otherwise.
 */
private fun JSONObject.toReplacementData(): ReplacementData? {
    val uuid = optString("id")
    // optString yields an empty string when "id" is absent, so the empty check rejects missing
    // ids.
    if (uuid.isNullOrEmpty()) return null

    val orderNumber = optLong("orderNumber")
    if (orderNumber == 0L) return null

    // An item lacking either nested object is dropped entirely rather than partly built.
    val replacement = optJSONObject("replacement").toReplacement() ?: return null
    val source = optJSONObject("source").toSource() ?: return null

    return ReplacementData(uuid, orderNumber, replacement, source)
}

/**
 * Convert input [JSONObject] to [Replacement] object.
 *
 * @return [Replacement] object if converted successfully, `null` otherwise.
 */
private fun JSONObject?.toReplacement(): Replacement? {
    if (this == null) return null

    return Replacement(
        expiresAt = optString("expiresAt"),
        image = optString("image"),
        name = optString("name"),
        price = optDouble("price").toFloat(),
        quantity = optInt("quantity"),
        sku = optString("sku"),
        url = optString("url")
    )
}

/**
 * Convert input [JSONObject] to [Source] object.
 *
 * @return [Source] object if converted successfully, `null` otherwise.
 */
private fun JSONObject?.toSource(): Source? {
    if (this == null) return null

    return Source(
        estShipDate = optString("estShipDate"),
        image = optString("image"),
        name = optString("name"),
        price = optDouble("price").toFloat(),
        quantity = optInt("quantity"),
        sku = optString("sku"),
        url = optString("url")
    )
}
