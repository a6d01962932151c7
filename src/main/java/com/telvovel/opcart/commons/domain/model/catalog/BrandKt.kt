/*
 * Parses brand data from org.json objects and input streams into Brand values, and keeps
 * deprecated converters to the legacy brand model. Three list readers handle three response
 * shapes: a bare array, an object with an items array, and an object with a vendorLogos array.
 */
@file:JvmName("BrandKt")

package com.telvovel.opcart.commons.domain.model.catalog

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.telvovel.opcart.commons.legacy.models.brands.Brand as OldBrand
import com.telvovel.opcart.commons.legacy.models.image.toImage
import com.telvovel.opcart.commons.utility.filteredMap
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.optAnyBoolean
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import com.telvovel.opcart.commons.utility.toJsonArray
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONObject

/**
 * Missing or non-string fields become null, except id, which becomes an empty string, and count,
 * which defaults to 0; image is the url of the first images entry.
 */
fun JSONObject.toBrand(): Brand = Brand(
    id = opt("brand_id") as? String ?: "",
    url = opt("url") as? String,
    shortName = opt("short_name") as? String,
    fullName = opt("full_name") as? String,
    // "featured" may arrive either as a boolean or as a number
    featured = optBoolean("featured") || optInt("featured") > 0,
    image = optJSONArray("images")?.opt(0)?.let { it as? JSONObject }?.opt("url") as? String,
    count = optInt("orderable_count", 0)
)

fun InputStream.toBrands(): List<Brand> =
    toJsonArray().mapArray { it.toBrand() }.filterNotNull()

/**
 * A stream that is not an object, or an object without items, yields an empty list.
 */
fun InputStream.toFeaturedBrands(): List<Brand> =
    toJsonObject()?.optJSONArray("items")?.mapArray { it.toBrand() }.orEmpty().filterNotNull()

@Suppress("unused")
fun JSONObject.toPopular(): Brand = Brand(
    id = "",
    url = opt("link") as? String,
    shortName = opt("title") as? String,
    fullName = opt("title") as? String,
    featured = false,
    image = opt("logoSlug") as? String
)

fun InputStream.toPopularBrands(): List<Brand> =
    toJsonObject()?.optJSONArray("vendorLogos")?.mapArray { it.toPopular() }.orEmpty().filterNotNull()

@Deprecated("Use toBrand", ReplaceWith("toBrand"))
fun JSONObject?.toOldBrand(): OldBrand? = this?.let {
    OldBrand().also {
        it.brandId = optNullableString("brand_id")
        it.url = optNullableString("url")
        it.shortName = optNullableString("short_name", optNullableString("name"))
        it.fullName = optNullableString("full_name", optNullableString("name"))
        it.isFeatured = optAnyBoolean("featured")
        it.images = filteredMap("images") { image -> image.toImage() }
        it.orderableCount = optNullableString("orderable_count")
    }
}

@Deprecated("Use commons.utility.filteredMap{i-> i.toBrand }")
fun JsonElement.toOldBrands(): List<OldBrand> =
    (this as? JsonArray)?.mapNotNull { it.toJSONObject().toOldBrand() }.orEmpty()
