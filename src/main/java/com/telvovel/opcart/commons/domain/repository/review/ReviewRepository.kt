/*
 * Declares a single suspending lookup that fetches a review resource by string id.
 */
package com.telvovel.opcart.commons.domain.repository.review

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource

interface ReviewRepository {
    suspend fun review(id: String): Resource<ReviewResource>
}
