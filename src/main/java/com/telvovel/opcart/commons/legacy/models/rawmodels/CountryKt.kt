/*
 * Turns a country JSON array into a list of Country; a null array gives an empty list.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels

import org.json.JSONArray
import org.json.JSONObject

/**
 * The countries of the static table (raw/opcart_country: [{country_id, name, iso_code_2}]), the
 * same fields CountryJsonMapper reads.
 */
fun JSONArray?.toCountries(): List<Country> {
    this ?: return emptyList()
    val countries = ArrayList<Country>(length())
    for (i in 0 until length()) {
        // Entries that are not JSON objects are skipped, so the list can be shorter than the
        // array.
        val json = optJSONObject(i) ?: continue
        countries.add(json.toCountry())
    }
    return countries
}

/**
 * optInt gives 0 for a missing or non-numeric id, and as? String gives null for a missing or
 * non-string value.
 */
fun JSONObject.toCountry(): Country =
    Country(optInt("country_id"), opt("name") as? String, opt("iso_code_2") as? String)
