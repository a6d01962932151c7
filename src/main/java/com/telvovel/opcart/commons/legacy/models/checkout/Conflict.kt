/*
 * Turns org.json conflict entries into Conflict objects, reading the type and message strings from
 * each.
 */
package com.telvovel.opcart.commons.legacy.models.checkout

import com.telvovel.opcart.commons.utility.mapArray

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.toConflicts(): List<Conflict> {
    // A null array gives an empty list.
    return this?.mapArray { it.toConflict() } ?: emptyList()
}

fun JSONObject.toConflict() = Conflict().apply {
    type = opt("type") as? String
    message = opt("message") as? String
}
