/*
 * Reads three string keys into a new Coupon; a key that is missing or holds a non-string, such as
 * a number, leaves its field null.
 */
package com.telvovel.opcart.commons.legacy.models.checkout

import org.json.JSONObject

/** The coupon applied to the cart ({code, mobInfo, info}); null when there is none. */
fun JSONObject?.toCoupon(): Coupon? = this?.let { json ->
    Coupon().also { coupon ->
        coupon.code = json.opt("code") as? String
        coupon.mobInfo = json.opt("mobInfo") as? String
        coupon.info = json.opt("info") as? String
    }
}
