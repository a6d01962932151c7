package com.telvovel.opcart.commons.legacy.models.account

import org.json.JSONObject

/**
 * The payment of a cart's "payment" object: its billing address (the object's own address fields)
 * and the card chosen ("selected_credit_card_info"); null when there is no payment object.
 */
fun JSONObject?.toCheckoutPayment(): Payment? = this?.let { payment ->
    Payment().apply {
        address = payment.toAddress()
        payment.optJSONObject("selected_credit_card_info")?.let { card ->
            id = card.opt("customer_credit_card_uuid") as? String
            title = card.opt("title") as? String
            primary = card.optBoolean("primary")
            issuer = card.opt("issuer") as? String
            lastNumbers = card.opt("lastNumbers") as? String
            expirationMonth = card.opt("expirationMonth") as? String
            expirationYear = card.opt("expirationYear") as? String
        }
    }
}
