/*
 * Builds Image models from JSON; the deprecated Gson path converts each array element to a
 * JSONObject, reuses toImage and drops any element that comes back null.
 */
@file:JvmName("ImageKt")

package com.telvovel.opcart.commons.legacy.models.image

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONObject

@Deprecated("")
fun JsonArray?.toImages(): List<Image> = this?.mapNotNull { element ->
	element.toJSONObject()
		.toImage()
}
	.orEmpty()

fun JSONObject?.toImage(): Image? = this?.let { json ->
	Image().also { image ->
		image.variantId = json.optInt("variant_id")
		image.type = json.optNullableString("type")
		image.url = json.optNullableString("url")
		image.title = json.optNullableString("title")
		image.name = json.optNullableString("name")
	}
}
