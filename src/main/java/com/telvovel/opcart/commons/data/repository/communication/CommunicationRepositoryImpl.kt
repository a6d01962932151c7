/*
 * Posts a push token to link it with the customer, with session handling delegated to the injected
 * SessionStrategyFactory.
 */
package com.telvovel.opcart.commons.data.repository.communication

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.repository.communication.CommunicationRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONObject
import javax.inject.Inject

class CommunicationRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory
) : CommunicationRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun linkToToken(token: String): Resource<Boolean> {
        // The body is a JSON object holding only the token, e.g. {"token":"abc"}.
        val request = api.post("/api/0.3/communication/link-mobile-push-media-with-customer").body(
            JSONObject().put("token", token).toString()
        )
        // session receives the prepared request in a lambda, and the result is true only when the
        // body parses to non-null JSON.
        return session { request }
            .map { it?.toJsonObject() != null }
    }
}
