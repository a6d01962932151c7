/*
 * Builds ProductBundle models from JSON, with a deprecated Gson array path that converts each
 * element to a JSONObject and drops null results.
 */
@file:JvmName("ProductBundleKt")

package com.telvovel.opcart.commons.legacy.models.product

import com.google.gson.JsonArray
import com.telvovel.opcart.commons.utility.optNullableString
import com.telvovel.opcart.commons.utility.toJSONObject
import org.json.JSONObject

@Deprecated("")
fun JsonArray?.toProductBundles(): List<ProductBundle> = this?.mapNotNull { element ->
	element.toJSONObject()
		.toProductBundle()
}
	.orEmpty()

fun JSONObject?.toProductBundle(): ProductBundle? = this?.let { json ->
	ProductBundle().also { productBundle ->
		productBundle.variantName = json.optNullableString("variant_name")
		productBundle.url = json.optNullableString("url")
		productBundle.image = json.optNullableString("image")
		// originalPrice stays Double while price and cashback are narrowed to Float, so 19.99 is
		// stored as the nearest float value.
		productBundle.originalPrice = json.optDouble("original_price", 0.0)
		productBundle.price = json.optDouble("price", 0.0).toFloat()
		// Missing ids become 0 and a missing is_free becomes false.
		productBundle.variantId = json.optInt("variant_id")
		productBundle.bundleId = json.optInt("bundle_id")
		productBundle.isFree = json.optBoolean("is_free")
		productBundle.cashback = json.optDouble("cashback", 0.0).toFloat()
	}
}
