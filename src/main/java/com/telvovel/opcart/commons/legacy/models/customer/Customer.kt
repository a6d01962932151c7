/*
 * Builds a Customer from a profile JSON object; text fields are kept only when the JSON value is a
 * string.
 */
package com.telvovel.opcart.commons.legacy.models.customer

import org.json.JSONObject

fun JSONObject.toCustomer() = Customer().apply {
    firstName = opt("firstName") as? String
    lastName = opt("lastName") as? String
    fullName = opt("fullName") as? String
    email = opt("email") as? String
    newEmail = opt("newEmail") as? String
    provider = opt("provider") as? String
    providerId = opt("provider_id") as? String
    birthday = opt("birthday") as? String
    securityQuestion = opt("securityQuestion") as? String
    // Credit fields are stringified whatever their JSON type, so 12.5 becomes "12.5" and a missing
    // key becomes "null".
    storeCredits = "${opt("storeCredits")}"
    totalCredits = "${opt("totalCredits")}"
    promotionCredits = "${opt("promotionCredits")}"
    // Timezone and status are read only when they are JSON integers; anything else passes null on.
    timezoneId = opt("timezone") as? Int
    hasSecurityAnswer = optBoolean("hasSecurityAnswer")
    emailStatus = Customer.EmailStatus.lookup(opt("status") as? Int)
}
