/*
 * Loads catalog data, namely brands, categories, departments, banners, promotions, search
 * suggestions and product details, from versioned REST paths through ApiDataStore. Every method
 * wraps its GET in the session block and then converts the result with the infix map into a domain
 * model. The methods share no mutable state and can be called in any order.
 */
package com.telvovel.opcart.commons.data.repository.catalog

import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore
import com.telvovel.opcart.commons.domain.datastore.api.map
import com.telvovel.opcart.commons.domain.model.catalog.toBrands
import com.telvovel.opcart.commons.domain.model.catalog.toCategories
import com.telvovel.opcart.commons.domain.model.catalog.toDepartments
import com.telvovel.opcart.commons.domain.model.catalog.toFeaturedBrands
import com.telvovel.opcart.commons.domain.model.catalog.toHomeModel
import com.telvovel.opcart.commons.domain.model.catalog.toPopularBrands
import com.telvovel.opcart.commons.domain.model.catalog.toProductInfo
import com.telvovel.opcart.commons.domain.model.catalog.toSuggests
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.session.SessionStrategyFactory
import com.telvovel.opcart.commons.legacy.models.banners.toBanners
import com.telvovel.opcart.commons.legacy.models.deals.toPromos

import javax.inject.Inject

/**
 * The class takes SessionStrategyFactory by delegation to the injected sessionFactory, so each
 * unqualified session call below goes to that object.
 */
class CatalogRepositoryImpl @Inject constructor(
        private val api: ApiDataStore,
        private val sessionFactory: SessionStrategyFactory
) : CatalogRepository, SessionStrategyFactory by sessionFactory {

    override suspend fun brands() = session { api.get("/iv-api/0.3/brands") } map { it.toBrands() }

    override suspend fun featuredBrands() = session {
        // Calls the same path as brands() and differs only by the _iv_featured query pair set to
        // 1, so one endpoint serves both lists and each has its own mapper.
        api.get("/iv-api/0.3/brands", listOf("_iv_featured" to 1))
    } map { it.toFeaturedBrands() }

    override suspend fun categories() = session { api.get("/iv-api/0.3/categories") } map { it.toCategories() }

    override suspend fun popularBrands() = session { api.get("/api/0.3/vendor_logos") } map { it.toPopularBrands() }

    override suspend fun departments() = session {
        // Headers go through the named headers argument, keeping them apart from the positional
        // list that the other calls use for query pairs.
        val headers = listOf("Content-Type" to "application/vnd.cart+json")
        api.get("/api/0.3/departments", headers = headers)
    } map { it.toDepartments() }

    override suspend fun homeModel() = session { api.get("/api/0.3/pages/oc-index") } map { it.toHomeModel() }

    override suspend fun banners(type: String) =
            session { api.get("/api/0.3/banners", listOf("type" to type)) } map { it.toBanners() }

    override suspend fun siteWide(url: String?) =
            session { api.get("/api/0.3/banners/sitewide", listOf("url" to url)) } map { it.toSiteWide() }

    override suspend fun featuredDeals() = session {
        api.get("/api/0.3/featured/promotions")
    } map { it.toPromos() }

    /**
     * Reuses toPromos from featuredDeals(), so both promotion paths must return a shape that
     * mapper accepts.
     */
    override suspend fun deals() = session {
        api.get("/api/0.3/promotion/deals")
    } map { it.toPromos() }

    override suspend fun search(query: String, scope: String) = session {
        // The query and scope strings are sent as the two _iv_ query pairs, in that order.
        api.get("/iv-api/0.5/search/auto-suggest", listOf("_iv_query" to query, "_iv_scope" to scope))
    } map { it.toSuggests() }

    override suspend fun product(id: String) = session {
        // A single embed pair carries one comma-separated value that names the review, author,
        // statistics and questions fields.
        val embed = listOf(
                "embed" to "mostHelpfulPositiveReview,mostHelpfulPositiveReview.author,mostHelpfulNegativeReview," +
                        "mostHelpfulNegativeReview.author,reviewsStatistics,questionsFeed"
        )
        api.get("/api/0.5/products/$id", embed)
    } map { it.toProductInfo() }
}
