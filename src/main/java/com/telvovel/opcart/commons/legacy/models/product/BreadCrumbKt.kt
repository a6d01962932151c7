/*
 * Turns breadcrumb JSON into BreadCrumb lists; both list builders hand each element to
 * toBreadCrumb, which returns null only for a null object.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONArray
import org.json.JSONObject

/**
 * Anything that is not a JsonArray, including null or a JsonObject, yields an empty list.
 */
@Deprecated("")
fun JsonElement?.toBreadCrumbs(): List<BreadCrumb> = (this as? JsonArray)?.mapNotNull { element ->
	element.toJSONObject().toBreadCrumb()
}
	.orEmpty()

fun JSONArray?.toBreadCrumbs(): List<BreadCrumb> =
	this?.mapArray { it.toBreadCrumb() } ?: emptyList()

fun JSONObject?.toBreadCrumb(): BreadCrumb? = this?.let { json ->
	BreadCrumb().also { crumb ->
		crumb.title = json.optNullableString("title")
		crumb.url = json.optNullableString("url")
		crumb.separator = json.optNullableString("separator")
	}
}
