/*
 * Builds a RadCoupon; unlike the snake_case keys elsewhere, the code comes from camelCase
 * couponCode.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

fun JSONObject?.toRadCoupon(): RadCoupon? = this?.let { json ->
	RadCoupon().also { radCoupon ->
		radCoupon.type = json.optNullableString("type")
		// optInt truncates numbers, so 12.9 becomes 12; a missing value gives 0.
		radCoupon.value = json.optInt("value")
		radCoupon.code = json.optNullableString("couponCode")
	}
}

/** Same as json.toRadCoupon(); ProductInfo.kt calls it in this form. */
@JvmName("toRadCouponOf")
fun toRadCoupon(json: JSONObject?): RadCoupon? = json.toRadCoupon()
