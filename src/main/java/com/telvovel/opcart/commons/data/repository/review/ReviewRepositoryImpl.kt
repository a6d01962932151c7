/*
 * Fetches one review from the API by id and turns the JSON response into a ReviewResource. The
 * request runs inside session, which the class gets by delegating SessionStrategyFactory to the
 * injected sessionFactory, and map then converts the response body.
 */
package com.telvovel.opcart.commons.data.repository.review

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.repository.review.ReviewRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource
import com.telvovel.opcart.commons.legacy.models.product.toReviewResource
import com.telvovel.opcart.commons.utility.toJsonObject
import javax.inject.Inject

class ReviewRepositoryImpl @Inject constructor(
    private val api: ApiDataStore,
    private val sessionFactory: SessionStrategyFactory,
) : ReviewRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun review(id: String): Resource<ReviewResource> {
        return session {
            // The embed pair sends pros, cons, bestUsedFor and author as one comma-separated value
            // alongside the review path.
            val fields = listOf("embed" to "pros,cons,bestUsedFor,author")
            api.get("/api/0.5/reviews/$id", fields)
        }.map {
            // A body that fails to parse or lacks a data object passes null on to
            // toReviewResource, and the call fails.
            it.toJsonObject()?.optJSONObject("data").toReviewResource()!!
        }
    }
}
