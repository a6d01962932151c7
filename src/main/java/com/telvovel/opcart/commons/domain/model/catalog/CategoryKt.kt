/*
 * Parses category JSON from an input stream or an org.json array into Category values, field by
 * field like the brand parser, with parent_id kept as a string.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonArray

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * A missing or non-string category_id becomes an empty string rather than null.
 */
fun JSONObject.toCategory() = Category(
    id = opt("category_id") as? String ?: "",
    url = opt("url") as? String,
    shortName = opt("short_name") as? String,
    fullName = opt("full_name") as? String,
    // "featured" may arrive either as a boolean or as a number
    featured = optBoolean("featured") || optInt("featured") > 0,
    image = optJSONArray("images")?.opt(0)?.let { it as? JSONObject }?.opt("url") as? String,
    parentId = opt("parent_id") as? String,
    count = optInt("orderable_count", 0)
)

fun InputStream.toCategories(): List<Category> =
    toJsonArray().mapArray { it.toCategory() }.filterNotNull()

/**
 * A null array yields an empty list.
 */
fun JSONArray?.toCategories(): List<Category> =
    this?.mapArray { it.toCategory() }.orEmpty()
