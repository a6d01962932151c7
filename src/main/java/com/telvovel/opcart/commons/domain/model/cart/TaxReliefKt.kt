/*
 * This reads the tax relief object with opt calls, so missing keys become false or null instead of
 * throwing.
 */
package com.telvovel.opcart.commons.domain.model.cart

import org.json.JSONObject

/** The order's tax relief ({is_available, is_applied, disabled_coupon_code}); null when there is none. */
fun JSONObject?.toTaxRelief(): TaxRelief? = this?.let { json ->
    TaxRelief().apply {
        setEligible(json.optBoolean("is_available", false))
        isApplied = json.optBoolean("is_applied", false)
        // The as? cast turns a JSON null or a non-string value into null rather than text.
        disabledCouponCode = json.opt("disabled_coupon_code") as? String
    }
}
