/*
 * Builds an Address from a nullable JSONObject; each field uses opt with a safe String cast, so
 * missing or non-string keys leave it null.
 */
@file:JvmName("AddressKt")

package com.telvovel.opcart.commons.legacy.models.account

import com.telvovel.opcart.commons.utility.clearNA
import org.json.JSONObject

fun JSONObject?.toAddress(): Address? {
  if (this == null) return null

  return Address().apply {
    // Prefers customer_address_uuid and falls back to id; a non-string value under either key is
    // skipped.
    id = ((opt("customer_address_uuid") as? String) ?: (opt("id") as? String))
    // A missing or unparseable country_id yields -1.
    countryId = optInt("country_id", -1)
    firstName = (opt("firstname") as? String)?.clearNA()
    lastName = (opt("lastname") as? String)?.clearNA()
    company = (opt("company") as? String)?.clearNA()
    addressOne = (opt("address_one") as? String)?.clearNA()
    addressTwo = (opt("address_two") as? String)?.clearNA()
    city = (opt("city") as? String)?.clearNA()
    stateId =(opt("state") as? String)?.clearNA()
    zip = (opt("postcode") as? String)?.clearNA()
    phone = (opt("phone") as? String)?.clearNA()
    phoneExtension = (opt("phone_ext") as? String)?.clearNA()
  }
}
