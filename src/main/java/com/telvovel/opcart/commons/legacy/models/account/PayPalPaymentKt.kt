/*
 * Renders a PayPal account nonce plus an amount as JSON text holding billing address, shipping
 * address, payment details, email, nonce and amount; PayPalPayment.convertToJson parses this text
 * into a Gson tree.
 */
@file:JvmName("PayPalPaymentKt")

package com.telvovel.opcart.commons.legacy.models.account

import com.braintreepayments.api.models.PayPalAccountNonce
import org.json.JSONObject

/**
 * Quotes and escapes value.toString(), so every field in the template is emitted as a JSON string,
 * with any quotes or backslashes in the input escaped.
 */
private fun jsonString(value: Any?): String = JSONObject.quote(value.toString())

/**
 * Both address blocks use the same fallbacks: phone falls back to the nonce's own phone, a missing
 * extended address becomes an empty string, and a missing recipient name becomes firstName and
 * lastName joined by a space, so first name A and last name B give "A B". The template's
 * indentation and trailing whitespace stay in the returned text.
 */
fun PayPalAccountNonce.toJsonString(amount: String) = """
            {
                "billingAddress": {
                    "phone": {
                        "fullNumber": ${jsonString(billingAddress.phoneNumber ?: phone)}
                    },
                    "city": ${jsonString(billingAddress.locality)},
                    "addressTwo": ${jsonString(billingAddress.extendedAddress ?: "")},
                    "countryCode": ${jsonString(billingAddress.countryCodeAlpha2)},
                    "zip": ${jsonString(billingAddress.postalCode)},
                    "addressOne": ${jsonString(billingAddress.streetAddress)},
                    "name": {
                        "full": ${jsonString(billingAddress.recipientName ?: "${firstName} $lastName")}
                    },
                    "state": ${jsonString(billingAddress.region)}
                },
                "shippingAddress": {
                    "phone": {
                        "fullNumber": ${jsonString(shippingAddress.phoneNumber ?: phone)}
                    },
                    "city": ${jsonString(shippingAddress.locality)},
                    "addressTwo": ${jsonString(shippingAddress.extendedAddress ?: "")},
                    "countryCode": ${jsonString(shippingAddress.countryCodeAlpha2)},
                    "zip": ${jsonString(shippingAddress.postalCode)},
                    "addressOne": ${jsonString(shippingAddress.streetAddress)},
                    "name": {
                        "full": ${jsonString(shippingAddress.recipientName ?: "${firstName} $lastName")}
                    },
                    "state": ${jsonString(shippingAddress.region)}
                },
                "paymentDetails": ${jsonString(description)},
                "email": ${jsonString(email)},
                "paymentNonce": ${jsonString(nonce)},
                "amount": ${jsonString(amount)}
            } 
        """
