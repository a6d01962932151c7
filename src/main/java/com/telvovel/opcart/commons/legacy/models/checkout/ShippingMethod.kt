/*
 * Maps org.json shipping entries to ShippingMethod objects that hold name, price and estimates as
 * strings.
 */
package com.telvovel.opcart.commons.legacy.models.checkout

import com.telvovel.opcart.commons.utility.mapArray

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.toShippingMethods() = this?.mapArray { it.toShippingMethod() } ?: emptyList()

/**
 * A null object yields null rather than an empty ShippingMethod.
 */
fun JSONObject?.toShippingMethod() = this?.run {
    ShippingMethod().apply {
        name = opt("name") as? String
        price = opt("price") as? String
        estimates = opt("estimates") as? String
    }
}
