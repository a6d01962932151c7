package com.telvovel.opcart.commons.utility

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.result.Result
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Get a json object from the result.  Invalid JSON will result in an empty JSONObject.
 */
fun Triple<Request, Response, Result<String, FuelError>>.jsonObject(): JSONObject =
    try {
        // A failed Result makes get() throw the FuelError, which this catch does not handle.
        JSONObject(third.get())
    } catch (e: JSONException) {
        JSONObject()
    }

/**
 * Get a json array from the result.  Invalid JSON will result in an empty JSONArray.
 */
fun Triple<Request, Response, Result<String, FuelError>>.jsonArray(): JSONArray =
    try {
        JSONArray(third.get())
    } catch (e: JSONException) {
        JSONArray()
    }

/**
 * Get a json object from the string.  Invalid JSON will result in an empty JSONObject.
 */
fun String.jsonObject(): JSONObject =
    try {
        JSONObject(this)
    } catch (e: JSONException) {
        JSONObject()
    }

/**
 * Get a json array from the string.  Invalid JSON will result in an empty JSONArray.
 */
fun String.jsonArray(): JSONArray =
    try {
        JSONArray(this)
    } catch (e: JSONException) {
        JSONArray()
    }

/**
 * Applies block to the whole object, not its entries; a null receiver gives null.
 */
fun <T> JSONObject?.map(block: (Any?) -> T): T? = this?.run(block)

fun <K, V> JSONObject?.map(block: (String, Any?) -> Pair<K, V>) =
    this?.run { keys().asSequence().map { block(it, get(it)) }.toList() } ?: emptyList()

fun <K, V> JSONObject?.toMap(block: (String, Any?) -> Pair<K, V>): Map<K, V> {
    val map = mutableMapOf<K, V>()

    // Duplicate keys produced by block overwrite earlier entries, so the last pair wins.
    this?.run { keys().forEach { block(it, get(it)).apply { map[first] = second } } }

    return map
}

fun JSONObject?.keyList(): List<String> {
    val keys = mutableListOf<String>()

    this?.keys()?.forEach { keys.add(it) }

    return keys
}

fun JSONObject?.arrayOfValues(): JSONArray {
    val values = JSONArray()

    this?.keys()?.forEach { values.put(get(it)) }

    return values
}

fun <T> JSONArray.map(block: (Any?) -> T?): List<T> {
    val list = mutableListOf<T>()

    for (x in 0 until length()) {
        // Entries for which block returns null are skipped, so the result can be shorter than the
        // array.
        block(opt(x))?.let { list.add(it) }
    }

    return list
}

fun <T> JSONArray.mapArray(block: (JSONObject) -> T?): List<T> {
    val list = mutableListOf<T>()

    for (x in 0 until length()) {
        // Elements that are not objects, including JSON null, are skipped before block runs.
        optJSONObject(x)?.run(block)?.let { list.add(it) }
    }

    return list
}
