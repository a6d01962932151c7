/*
 * Builds each request from the current session, adds the session's API key and user agent as
 * headers, and runs it through ApiDataStore to get an InputStream Resource. A request that fails
 * as Unauthorized is retried once with the session returned by clearSession.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import java.io.InputStream

class AnySessionStrategy(private val api: ApiDataStore, private val sessionRepository: SessionRepository) :
    SessionStrategy {

    override suspend fun handle(request: suspend (OpSession) -> Request): Resource<InputStream> {
        var sessionState = try {
            sessionRepository.session()
        } catch (e: AppException.Unauthorized) {
            // When no session can be obtained, a new Unauthorized failure is returned and no
            // request is sent.
            return Resource.Failure(AppException.Unauthorized())
        }
        val result = handleRequest(request, sessionState)
        // Retry once with a fresh session when the current one was rejected
        if (result is Resource.Failure && result.exception is AppException.Unauthorized) {
            sessionState = sessionRepository.clearSession()
            // A second Unauthorized is returned as is, so each call makes at most two attempts.
            return handleRequest(request, sessionState)
        }
        return result
    }

    /**
     * The headers are appended after the caller's block has built the request.
     */
    private suspend fun handleRequest(
        requestBlock: suspend (OpSession) -> Request,
        session: OpSession
    ) = api.handleRequest(
        requestBlock(session)
            .appendHeader("x-apikey", session.apiKey)
            .appendHeader("user-agent", session.userAgent)
    )
}
