@file:JvmName("InvitationKt")

package com.telvovel.opcart.commons.domain.model.referral

import com.telvovel.opcart.commons.utility.mapArray
import com.telvovel.opcart.commons.utility.toJsonArray

import java.io.InputStream

import org.json.JSONObject

/**
 * Serialize [JSONObject] to [InvitationHistoryItem] object.
 *
 * @return [InvitationHistoryItem] serialized object.
 */
fun JSONObject.toInvitationHistoryItem(): InvitationHistoryItem = InvitationHistoryItem(
    date = opt("date") as? String,
    email = opt("email") as? String,
    message = opt("comment") as? String,
    canResend = optBoolean("reinvite"),
    status = Invitation.Status.lookup(opt("status") as? String),
    earnedBucks = optDouble("earnedBucks", 0.0).toFloat()
)

/**
 * Serialize [InputStream] of server response JSON array to [List] of [InvitationHistoryItem]
 * objects, skipping items without an email.
 *
 * @return [List] of [InvitationHistoryItem] objects.
 */
fun InputStream.toInvitationHistoryItems(): List<InvitationHistoryItem> = toJsonArray()
    .mapArray { it.toInvitationHistoryItem() }
    .filterNot { it.email.isNullOrEmpty() }
