/*
 * Converts streams, strings and org.json or Gson values into JSON forms, and reads loosely typed
 * fields, giving null, empty or default results instead of exceptions. Stream readers consume the
 * whole stream through asString, which closes it.
 */
package com.telvovel.opcart.commons.utility

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A null receiver and any text that fails to parse both give an empty array.
 */
fun String?.toJsonArray() = try {
    JSONArray(this.orEmpty())
} catch (e: JSONException) {
    JSONArray()
}

fun InputStream.asString() = bufferedReader().use { it.readText() }

/**
 * A null stream gives null without reading; malformed JSON is logged and gives null.
 */
fun InputStream?.toJsonElement(): JsonElement? =
    try {
        this?.let { JsonParser().parse(asString()) }
    } catch (e: JsonParseException) {
        Log.e(InputStream::class.java.simpleName, e.message.orEmpty(), e)
        null
    }

fun InputStream?.toJsonArray() = this?.asString().toJsonArray()

/**
 * Valid JSON that is not an object also throws here and so gives null.
 */
fun InputStream?.toJsonObject() = try {
    this?.let { JSONObject(asString()) }
} catch (e: JSONException) {
    null
}

/**
 * A missing field or a non-array value gives a new empty array.
 */
fun JSONObject?.jsonArray(name: String) = this?.optJSONArray(name) ?: JSONArray()

/**
 * The extension above compiles to the same static signature, so this one needs its own JVM name.
 */
@JvmName("jsonArrayOf")
fun jsonArray(json: JSONObject?, name: String) = json.jsonArray(name)

/**
 * Only text that is solely "N/A" with optional whitespace, e.g. " N/A ", becomes empty; "N/A x" is
 * kept.
 */
fun CharSequence?.clearNA(): String? = this?.replace("^\\s*N/A\\s*$".toRegex(), "")

fun JsonElement?.toJSONObject() = try {
    this?.let { JSONObject(it.toString()) }
} catch (e: JSONException) {
    null
}

fun JSONObject?.toJsonElement() = try {
    this?.let { JsonParser().parse(it.toString()) }
} catch (e: JsonParseException) {
    Log.e(InputStream::class.java.simpleName, e.message.orEmpty(), e)
    null
}

fun JSONObject.getStringListFromJson(listName: String): List<String> {
    return optJSONArray(listName)?.map { it?.toString() }.orEmpty()
}

/**
 * Entries that are not objects, and null results from block, are skipped.
 */
fun <T> JSONObject?.filteredMap(name: String, block: (JSONObject) -> T?): List<T> =
    this?.optJSONArray(name)?.mapArray(block).orEmpty()

fun JSONObject?.optNullableString(fieldName: String, defaultValue: String? = null): String? =
    this?.run { opt(fieldName)?.toString() ?: defaultValue } ?: defaultValue

/**
 * Strings parse as double and then truncate, so "3.9" gives 3; booleans and unparsable strings
 * give the default.
 */
fun JSONObject.optNullableLong(fieldName: String, defaultValue: Long? = null): Long? =
    when (val value = opt(fieldName)) {
        is Long -> value
        is Number -> value.toLong()
        is String -> value.toDoubleOrNull()?.toLong() ?: defaultValue
        else -> defaultValue
    }

fun JSONObject.optNullableInt(fieldName: String, defaultValue: Int? = null): Int? =
    when(val value = opt(fieldName)) {
        is Int -> value
        is Number -> value.toInt()
        is String -> value.toDoubleOrNull()?.toInt() ?: defaultValue
        else -> defaultValue
    }

fun JSONObject.optNullableDouble(fieldName: String, defaultValue: Double? = null): Double? =
    when(val value = opt(fieldName)) {
        is Double -> value
        is Number -> value.toDouble()
        is String -> value.toDoubleOrNull() ?: defaultValue
        else -> defaultValue
    }


/**
 * Falls back to the integer form when the field is not a boolean or "true"/"false" text.
 */
fun JSONObject.optAnyBoolean(fieldName: String, defaultValue: Boolean = false): Boolean =
    optBoolean(fieldName, optIntBoolean(fieldName, defaultValue))

/**
 * Any int above zero is true, so -1 is false; a missing or non-numeric field compares the default
 * mapped to 1 or 0.
 */
fun JSONObject.optIntBoolean(fieldName: String, defaultValue: Boolean = false): Boolean =
    optInt(fieldName, if (defaultValue) {
        1
    } else {
        0
    }) > 0
