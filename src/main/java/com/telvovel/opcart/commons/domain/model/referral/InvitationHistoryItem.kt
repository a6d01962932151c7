package com.telvovel.opcart.commons.domain.model.referral

import com.telvovel.opcart.commons.utility.optNullableString
import org.json.JSONObject

/**
 * Invitation history item model data class.
 *
 * @property date         [String] invitation date.
 * @property email        [String] invited person email address.
 * @property message      [String] invitation message.
 * @property canResend    [Boolean] flag to allow invitation resend.
 * @property status       [Invitation.Status] invitation status.
 * @property earnedBucks  [Float] earned bucks.
 */
data class InvitationHistoryItem(
    val date: String?,
    val email: String?,
    val message: String?,
    val canResend: Boolean,
    val status: Invitation.Status,
    val earnedBucks: Float
) {
    /**
     * Reads one entry of customer_invitations: date, email, comment, reinvite, status, earnedBucks.
     */
    constructor(json: JSONObject) : this(
        date = json.optNullableString("date"),
        email = json.optNullableString("email"),
        message = json.optNullableString("comment"),
        canResend = json.optBoolean("reinvite"),
        status = Invitation.Status.lookup(json.optNullableString("status")),
        earnedBucks = json.optDouble("earnedBucks", 0.0).toFloat()
    )
}
