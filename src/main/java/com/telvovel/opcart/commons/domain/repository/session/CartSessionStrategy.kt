/*
 * Sends requests under a cart session and retries once when the server rejects it. handle first
 * picks a session: the stored cart session, or a newly obtained one when there is none.
 * handleRequest then builds the request from the OpRequest block, fills in missing headers from
 * that session and passes it to ApiDataStore.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import java.io.InputStream

class CartSessionStrategy(
    private val api: ApiDataStore,
    private val sessionRepository: SessionRepository
) : SessionStrategy {

    override suspend fun handle(request: OpRequest): Resource<InputStream> {
        val session = try {
            sessionRepository.cartSession()
        } catch (exc: AppException.Unauthorized) {
            val customerSession = sessionRepository.session()
            // When the stored session belongs to a customer, a missing cart session clears the
            // whole session and reports Unauthorized instead of falling back to an anonymous cart
            // session.
            if (customerSession.isCustomerSession) {
                sessionRepository.invalidate()
                return Resource.Failure(AppException.Unauthorized())

            } else {
                try {
                    sessionRepository.obtainCartSession()
                } catch (exc: AppException) {
                    return Resource.Failure(exc)
                }
            }
        }

        val result = handleRequest(request, session)
        // Retry once with a fresh cart session
        if (result is Resource.Failure && result.exception is AppException.Unauthorized) {
            // The retry result is returned unchecked, so a second Unauthorized reaches the caller.
            // The session returned by clearCartSession is the one used for the retry.
            val newSession = sessionRepository.clearCartSession()
            return handleRequest(request, newSession)
        }

        return result
    }

    private suspend fun handleRequest(
        requestBlock: OpRequest,
        session: OpSession
    ): Resource<InputStream> {
        val request = requestBlock(session)

        // Each header is filled only when absent or empty, so values the request block set itself
        // take precedence.
        if (request.header("x-apikey").isNullOrEmpty()) {
            request.header("x-apikey", session.apiKey)
        }

        if (request.header("user-agent").isNullOrEmpty()) {
            request.header("user-agent", session.userAgent)
        }

        if (request.header("x-session-id").isNullOrEmpty()) {
            request.header("x-session-id", session.cartSessionKey)
        }

        return api.handleRequest(request)
    }
}
