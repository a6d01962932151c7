/*
 * Builds a Wishlist from a JSON object or an input stream, and returns null when the receiver is
 * null.
 */
package com.telvovel.opcart.commons.domain.model.wishlist

import com.telvovel.opcart.commons.legacy.models.product.toVariants
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONObject

fun InputStream?.toWishlist() = this?.toJsonObject().toWishlist()

fun JSONObject?.toWishlist() = this?.run {
    Wishlist().apply {
        // A missing field, or one of another type, becomes null here.
        name = opt("name") as? String
        customerName = opt("customerName") as? String
        shortUrl = opt("shortUrl") as? String
        // isPublic is true only for the exact string "shareable"; a missing or non-string
        // accessLevel gives false.
        isPublic = (opt("accessLevel") as? String) == "shareable"
        variants = optJSONArray("variants")?.toVariants()
    }
}
