/*
 * Resolves a URL to routing details and loads an info page by name, each as one call on the
 * injected ApiDataStore inside session. The session comes from SessionStrategyFactory delegated to
 * sessionFactory, and each resulting Resource is mapped into a model.
 */
package com.telvovel.opcart.commons.data.repository.utils

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import com.telvovel.opcart.commons.domain.model.toOpInfoPage
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository
import com.telvovel.opcart.commons.legacy.models.routing.RoutingDetails
import com.telvovel.opcart.commons.legacy.models.routing.toRoutingDetails
import com.telvovel.opcart.commons.utility.stripAppDev
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import javax.inject.Inject

class UtilityRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory,
) : UtilityRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun routingDetails(
        url: String,
    ): Resource<RoutingDetails> = session {
        // The server receives the result of stripAppDev rather than the raw url argument.
        api.get("/api/0.3/routing/detect", listOf("url" to url.stripAppDev()))
    }.map {
        // The routing fields are read from the data object; a missing object or an unparseable
        // body hands null to toRoutingDetails, and the call fails.
        it.toJsonObject()?.optJSONObject("data").toRoutingDetails()!!
    }

    override suspend fun getInfoPage(page: String): Resource<OpInfoPage> = session {
        api.get("/api/0.4/pages/$page")
    }.map { it.toOpInfoPage()!! }
}
