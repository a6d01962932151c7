/*
 * Maps JSON arrays and objects to WishlistPurchase items holding a title, message and
 * "image-path"; a null array yields an empty list.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.utility.mapArray

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.toWishlistPurchases(): List<WishlistPurchase> = this?.mapArray { it.toWishlistPurchase() }.orEmpty()

fun JSONObject.toWishlistPurchase(): WishlistPurchase {
    return WishlistPurchase().apply {
        title = opt("title") as? String
        message = opt("message") as? String
        image = opt("image-path") as? String
    }
}
