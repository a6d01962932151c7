/*
 * Declares the referral calls as suspend functions returning Resource: sending invitations,
 * reading past ones and resending one.
 */
package com.telvovel.opcart.commons.domain.repository.referral

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.referral.InvitationHistoryItem

/**
 * Invitations a customer sends to friends.
 */
interface ReferralRepository {
    /**
     * Sends one invitation per (email, comment) pair.
     */
    suspend fun send(data: List<Pair<String, String>>): Resource<Boolean>
    /**
     * Lists the invitations already sent; resend takes the email of one of them.
     */
    suspend fun history(): Resource<List<InvitationHistoryItem>>
    suspend fun resend(email: String): Resource<Boolean>
}
