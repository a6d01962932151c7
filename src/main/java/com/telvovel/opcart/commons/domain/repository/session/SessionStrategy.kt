/*
 * Defines OpRequest, a suspend builder that turns a session into a Fuel request, and the strategy
 * contract that runs it. Building the request from the session lets a strategy rebuild it for a
 * different session.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.OpSession
import java.io.InputStream

/**
 * Builds a request for the given session.
 */
typealias OpRequest = suspend (OpSession) -> Request

/**
 * Adds a session's credentials to a request, executes it and handles a rejected session.
 */
interface SessionStrategy {
    /**
     * Returns the response body as an InputStream inside a Resource rather than throwing on
     * failure.
     */
    suspend fun handle(request: OpRequest): Resource<InputStream>
}
