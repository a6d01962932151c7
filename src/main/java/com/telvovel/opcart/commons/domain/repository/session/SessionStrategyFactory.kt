/*
 * Declares the three session modes the Kotlin repositories choose from; each takes an OpRequest
 * and returns the body stream as a Resource.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import java.io.InputStream

/**
 * The session wrappers of the Kotlin repositories: session { } for any caller (guest or customer),
 * customer { } for a signed-in customer only, cart { } for calls on the cart session.
 */
interface SessionStrategyFactory {
    /**
     * The other two methods have the same shape and differ only in which sessions they accept.
     */
    suspend fun session(request: OpRequest): Resource<InputStream>
    suspend fun customer(request: OpRequest): Resource<InputStream>
    suspend fun cart(request: OpRequest): Resource<InputStream>
}
