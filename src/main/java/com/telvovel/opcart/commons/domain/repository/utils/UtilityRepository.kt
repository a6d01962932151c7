/*
 * Declares suspending lookups, each returning a Resource: routing details for a URL and an info
 * page by page name.
 */
package com.telvovel.opcart.commons.domain.repository.utils

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import com.telvovel.opcart.commons.legacy.models.routing.RoutingDetails

interface UtilityRepository {
  suspend fun routingDetails(url: String): Resource<RoutingDetails>
  suspend fun getInfoPage(page: String): Resource<OpInfoPage>
}
