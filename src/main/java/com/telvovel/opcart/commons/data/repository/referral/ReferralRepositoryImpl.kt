/*
 * Sends, lists and resends customer invitations through the API data store. Each request is built
 * inside the customer block, which comes from delegation to the injected SessionStrategyFactory.
 * Its outcome is then transformed with map: send and resend turn success into true, and history
 * parses the returned stream into invitation items.
 */
package com.telvovel.opcart.commons.data.repository.referral

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.referral.InvitationHistoryItem
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.utility.toJsonArray
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

internal class ReferralRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory,
) :
    ReferralRepository,
    SessionStrategyFactory by sessionFactory {
    override suspend fun send(data: List<Pair<String, String>>) =
        run {
            val headers = listOf("Content-Type" to "application/json")
            // Builds one array with an object per pair, so [("e1", "c1")] becomes
            // [{"email":"e1","comment":"c1"}]. An empty list sends [].
            val body = JSONArray().apply {
                data.map { (email, comment) ->
                    put(
                        JSONObject().apply {
                            put("email", email)
                            put("comment", comment)
                        }
                    )
                }
            }

            customer {
                api.post("/api/0.5/customer_invitation", headers = headers)
                    .body(body.toString())
            }.map { true }
        }

    /**
     * Each element of the returned JSON array becomes an InvitationHistoryItem in the same order,
     * and an empty array gives an empty list.
     */
    override suspend fun history() =
        customer {
            api.get("/api/0.5/customer_invitations")
        }.map { stream ->
            val array = stream.toJsonArray()
            (0 until array.length()).map { index -> InvitationHistoryItem(array.getJSONObject(index)) }
        }

    override suspend fun resend(email: String) =
        customer {
            // Unlike send, the body here is a single object holding only the email, and no
            // Content-Type header is passed.
            api.post("/api/0.5/customer_reinvitation")
                .body(JSONObject().put("email", email).toString())
        }.map { true }
}
