/*
 * Builds GiftCertificate objects from org.json data, one per array element.
 */
package com.telvovel.opcart.commons.legacy.models.checkout

import com.telvovel.opcart.commons.utility.mapArray

import org.json.JSONArray
import org.json.JSONObject

fun JSONArray?.toGiftCertificates() = this?.mapArray { it.toGiftCertificate() } ?: emptyList()

fun JSONObject.toGiftCertificate() = GiftCertificate().apply {
    // Prefers the account UUID as the id; a missing or empty UUID falls back to the "id" value.
    id = ((opt("giftCertificateAccountUuid") as? String).let {
        if (it.isNullOrEmpty()) return@let opt("id") as? String
        return@let it
    })

    code = opt("code") as? String
    remainingBalance = opt("remaining_balance") as? String
    applied = optDouble("applied", 0.0)
    // optString yields an empty string, not null, when last_used is absent.
    lastUsed = optString("last_used")
}
