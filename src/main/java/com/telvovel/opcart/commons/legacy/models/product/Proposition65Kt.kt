/*
 * Builds a Proposition65 from its JSON object by copying five keys onto a new instance; a null
 * object gives null rather than an empty warning.
 */
package com.telvovel.opcart.commons.legacy.models.product

import com.telvovel.opcart.commons.utility.getStringListFromJson
import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

/**
 * A product's Proposition 65 warning ({icon, label, popup_title, popup_subtitle, messages[]}); null
 * when the product has none.
 */
fun toProposition65(json: JSONObject?): Proposition65? = json?.let {
    // Each key is read on its own, so a missing key affects only its own field.
    Proposition65().also { warning ->
        warning.icon = it.optNullableString("icon")
        warning.label = it.optNullableString("label")
        warning.popupTitle = it.optNullableString("popup_title")
        warning.popupSubtitle = it.optNullableString("popup_subtitle")
        warning.messages = it.getStringListFromJson("messages")
    }
}
