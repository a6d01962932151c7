/*
 * Declares two suspend deals overloads that return the same promotions in different shapes.
 */
package com.telvovel.opcart.commons.domain.repository.catalog

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Deals
import com.telvovel.opcart.commons.legacy.models.deals.Promo

interface ProductsRepository {

    /**
     * LinkedHashMap keeps insertion order, so iterating the result follows the order in which the
     * implementation added deal types.
     */
    suspend fun deals(dealTypes: Collection<DealType>): Resource<LinkedHashMap<DealType, List<Promo>>>

    /**
     * path is nullable, so callers may omit it.
     */
    suspend fun deals(path: String?, dealTypes: Collection<DealType>): Resource<Deals>

}
