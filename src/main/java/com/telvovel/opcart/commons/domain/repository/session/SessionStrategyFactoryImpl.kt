/*
 * Maps each mode of SessionStrategyFactory to its strategy class, all built from the same
 * ApiDataStore and SessionRepository. Because every call builds a new strategy object, no state is
 * kept between calls in this class.
 */
package com.telvovel.opcart.commons.domain.repository.session

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import java.io.InputStream
import javax.inject.Inject

class SessionStrategyFactoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionRepository: SessionRepository
) : SessionStrategyFactory {

    /**
     * Each call creates a fresh strategy and delegates straight to its handle, so the per-mode
     * behaviour lives entirely in the strategy classes.
     */
    override suspend fun session(request: OpRequest): Resource<InputStream> =
        AnySessionStrategy(api, sessionRepository).handle(request)

    override suspend fun customer(request: OpRequest): Resource<InputStream> =
        CustomerSessionStrategy(api, sessionRepository).handle(request)

    override suspend fun cart(request: OpRequest): Resource<InputStream> =
        CartSessionStrategy(api, sessionRepository).handle(request)
}
