/*
 * Turns a PayPal nonce and an amount into a Gson JsonElement by parsing the JSON text built by
 * toJsonString.
 */
package com.telvovel.opcart.commons.legacy.models.account

import com.braintreepayments.api.models.PayPalAccountNonce
import com.google.gson.JsonElement
import com.google.gson.JsonParser

object PayPalPayment {
  @JvmStatic
  fun convertToJson(nonce: PayPalAccountNonce, amount: String): JsonElement =
    JsonParser().parse(nonce.toJsonString(amount))
}
