/*
 * Fetches a deals page through the API inside a session block and parses the response stream into
 * Deals. The first overload builds the URL, query parameters and JSON headers. The second calls it
 * with the default page and regroups the promos into an ordered map keyed by deal type, with
 * flatType merging several seasonal-style types into one key. Session handling comes from the
 * injected SessionStrategyFactory, whose members the class exposes by delegation.
 */
package com.telvovel.opcart.commons.data.repository.catalog

import com.github.kittinunf.fuel.core.Request
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Deals
import com.telvovel.opcart.commons.legacy.models.deals.Promo
import com.telvovel.opcart.commons.legacy.models.deals.toDeals
import java.io.InputStream
import javax.inject.Inject

class ProductsRepositoryImpl @Inject constructor(
        private val api: ApiDataStore,
        private val sessionFactory: SessionStrategyFactory): ProductsRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun deals(path: String?, dealTypes: Collection<DealType>): Resource<Deals> {
        // For example, path "sale" requests "/sale.html", and a null path requests "/deals.html".
        val url = if (path != null) "/$path.html" else "/deals.html"
        // An empty collection yields an empty string, which skips the deals filter
        // parameter below.
        val types = dealTypes?.map { it.key.toString() }?.joinToString(",") ?: ""

        // The grid size parameter is always sent. With type keys 3 and 7, the filter is sent as
        // "_iv_deals" = "3,7".
        val params = mutableListOf("_iv_gridSize" to "500")
        if (types.isNotEmpty()) {
            params.add("_iv_deals" to types)
        }
        val headers = listOf("X-Requested-With" to "XMLHttpRequest", "Accept" to "application/json")

        val resource = session {
            api.get(url, params, headers)
        }
        // The response stream is parsed into Deals through the Resource's map.
        return resource.map { dealsIdentity(it) }
    }

    override suspend fun deals(dealTypes: Collection<DealType>): Resource<LinkedHashMap<DealType, List<Promo>>> {
        val resource = deals(null, dealTypes)
        return resource.map {
            val map = linkedMapOf<DealType, MutableList<Promo>>()
            // Seeding the map puts every filterable type first in order with an empty list, even
            // if no promo matches it. Other types are appended in the order of their first promo.
            DealType.filterableTypes.forEach { map[it] = mutableListOf() }

            it?.promos?.forEach { promo ->
                val type = flatType(promo.dealType)
                if (!map.containsKey(type)) {
                    map[type] = mutableListOf()
                }

                map[type]?.add(promo)
            }

            // The result is copied into a map typed with read-only List values, keeping the
            // insertion order built above.
            LinkedHashMap<DealType, List<Promo>>(map)
        }
    }

    /**
     * The deals page answers with the deals themselves ({promotions[], page}).
     */
    private fun dealsIdentity(stream: InputStream): Deals = stream.toDeals()

    /**
     * Four types collapse into SeasonalPromotions; every other type is returned unchanged.
     */
    internal fun flatType(dealType: DealType): DealType {
        return when(dealType) {
            DealType.SeasonalPromotions,
            DealType.Umbrella,
            DealType.Timeline,
            DealType.KillerDeal -> DealType.SeasonalPromotions
            else -> dealType
        }
    }
}
