/*
 * Builds a Discount; a missing value or percent reads as 0.0 or 0, the same as a real zero.
 */
package com.telvovel.opcart.commons.legacy.models.product

import org.json.JSONObject

fun JSONObject?.toDiscount(): Discount? = this?.let { json ->
    Discount().also { discount ->
        discount.value = json.optDouble("value", 0.0)
        discount.percent = json.optInt("percent")
    }
}
