package com.telvovel.opcart.commons.domain.model.referral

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
)
