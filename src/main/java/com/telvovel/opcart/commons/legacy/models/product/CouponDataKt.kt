/*
 * Builds CouponData from the variant_coupon_* keys; a value that is missing or not a string, such
 * as a numeric code, becomes null.
 */
package com.telvovel.opcart.commons.legacy.models.product

import org.json.JSONObject

fun JSONObject?.toCouponData(): CouponData? = this?.let { json ->
	CouponData().also { couponData ->
		couponData.couponCode = json.opt("variant_coupon_code") as? String
		couponData.couponText = json.opt("variant_coupon_text") as? String
		couponData.couponUrl = json.opt("variant_coupon_url") as? String
	}
}
