/*
 * Converts promotion JSON into Promo objects, reading the "promotions" array from a deals
 * response, a stream or a Gson array. Each entry is mapped field by field, with the expiration
 * text parsed into a date.
 */
package com.telvovel.opcart.commons.legacy.models.deals

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.legacy.models.image.toImage
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJSONObject
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Locale

import org.json.JSONObject

@Deprecated("The {@link Gson} is no longer used.")
fun JsonArray?.toPromos(): List<Promo> {
    // Each Gson element is converted to an org.json object first; entries that yield null are
    // dropped.
    return this?.mapNotNull { it.toJSONObject().toPromo() } ?: emptyList()
}

fun InputStream?.toPromos(): List<Promo> {
    // A null stream skips parsing and still gives an empty list, as toPromos on a null object
    // does.
    return this?.toJsonObject().toPromos()
}

fun JSONObject?.toPromos(): List<Promo> {
    return this?.optJSONArray("promotions")?.mapArray { it.toPromo() } ?: emptyList()
}

fun JSONObject?.toPromo(): Promo? {
    return this?.run {
        // Expiration must match yyyy-MM-dd HH:mm:ss; a non-string value or any parse exception
        // leaves expiration null instead of failing the whole promo.
        val timestamp = (opt("expiration") as? String)?.let {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).let {
                    it.parse(opt("expiration") as? String)
                }
            } catch (e: Exception) {
                null
            }
        }

        Promo().apply {

            url = opt("url") as? String
            expiration = timestamp
            anchorText = opt("anchor_text") as? String
            h1Name = opt("h1_name") as? String
            type = opt("type") as? String
            fullName = opt("full_name") as? String
            // Missing numeric keys read as 0 through optInt.
            productCount = optInt("product_count")
            description = opt("full_description") as? String
            availableForWaitlist = optInt("available_for_waitlist")
            items = (opt("items") as? String)
            couponCode = (opt("coupon_code") as? String)
            isVariantBased = optBoolean("is_variant_based", false)

            image = optJSONObject("image")?.toImage()
            images = filteredMap("images") { it.toImage() }

        }
    }
}
