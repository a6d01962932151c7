/*
 * Reads the response field of a stream's JSON as a SubscriptionState; a missing object, a missing
 * field or a non-string value gives UNKNOWN.
 */
@file:JvmName("SubscriptionStateKt")

package com.telvovel.opcart.commons.domain.model.customer

import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

fun InputStream.toSubscriptionResult(): SubscriptionState {
    return this.toJsonObject()?.opt("response").let { SubscriptionState.lookup(it as? String) }
}
