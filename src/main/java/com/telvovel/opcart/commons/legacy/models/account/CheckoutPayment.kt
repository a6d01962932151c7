/*
 * Reads a payment JSON into a new Payment, choosing the source of the address and the source of
 * the card separately.
 */
package com.telvovel.opcart.commons.legacy.models.account

import org.json.JSONObject

/**
 * A stored payment, as a cart's preferred_data "payment" (PaymentJsonMapper reads the same): the
 * card's fields, on the object itself or under "selected_credit_card_info", and its billing
 * address, nested under "address" or the object's own address fields; null when there is none.
 */
fun JSONObject?.toCheckoutPayment(): Payment? = this?.let { payment ->
    Payment().apply {
        address = (payment.optJSONObject("address") ?: payment).toAddress()
        (payment.optJSONObject("selected_credit_card_info") ?: payment).let { card ->
            id = card.opt("customer_credit_card_uuid") as? String
            title = card.opt("title") as? String
            // optBoolean gives false for a missing or non-boolean primary, while each as? String
            // cast gives null when its key is missing or holds another type, such as a number.
            primary = card.optBoolean("primary")
            issuer = card.opt("issuer") as? String
            lastNumbers = card.opt("lastNumbers") as? String
            expirationMonth = card.opt("expirationMonth") as? String
            expirationYear = card.opt("expirationYear") as? String
        }
    }
}
