/*
 * Parses a deals payload into a Deals object with an optional page and its promotions list.
 */
package com.telvovel.opcart.commons.legacy.models.deals

import com.telvovel.opcart.commons.legacy.models.page.toPage
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONObject

fun InputStream.toDeals(): Deals {
    return this.toJsonObject().toDeals() ?: Deals()
}

fun JSONObject?.toDeals(): Deals? {
    return this?.let {
        Deals().apply {

            if (has("page")) {
                page = getJSONObject("page").toPage()
            }
            // The label selects the JSON receiver, since plain this inside apply is the Deals
            // being built.
            promos = this@toDeals.toPromos()

        }
    }
}
