/*
 * Sends requests under the logged-in customer session, with no fallback and no retry. A missing
 * customer session becomes an Unauthorized failure at once. An Unauthorized response invalidates
 * the stored session before the failure is passed back.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.model.OpSession
import java.io.InputStream

class CustomerSessionStrategy(
    private val api: ApiDataStore,
    private val sessionRepository: SessionRepository
) : SessionStrategy {

    override suspend fun handle(request: OpRequest): Resource<InputStream> {
        val session = try {
            sessionRepository.customerSession()
        } catch (exc: AppException.Unauthorized) {
            // The caught exception is replaced by a new Unauthorized instance.
            return Resource.Failure(AppException.Unauthorized())
        }

        val result = handleRequest(request, session)
        if (result is Resource.Failure && result.exception is AppException.Unauthorized) {
            sessionRepository.invalidate()
            return Resource.Failure(result.exception)
        }

        return result
    }

    private suspend fun handleRequest(
        requestBlock: OpRequest,
        session: OpSession
    ): Resource<InputStream> {
        // Api key and user agent are added through appendHeader whatever the block already set,
        // and no session-id header is added, unlike the cart strategy.
        val request = requestBlock(session)
            .appendHeader("x-apikey", session.apiKey)
            .appendHeader("user-agent", session.userAgent)
        return api.handleRequest(request)
    }
}
