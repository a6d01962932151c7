/*
 * Declares suspend reads of catalog content, each wrapping its result in Resource so that callers
 * receive an outcome instead of a bare value.
 */
package com.telvovel.opcart.commons.domain.repository.catalog

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.model.catalog.Department
import com.telvovel.opcart.commons.domain.model.catalog.HomeModel
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo
import com.telvovel.opcart.commons.domain.model.catalog.Suggest
import com.telvovel.opcart.commons.legacy.models.banners.Banner
import com.telvovel.opcart.commons.legacy.models.deals.Promo

interface CatalogRepository {

    suspend fun homeModel(): Resource<HomeModel>

    suspend fun featuredDeals(): Resource<List<Promo>>

    suspend fun featuredBrands(): Resource<List<Brand>>

    suspend fun popularBrands(): Resource<List<Brand>>

    /**
     * Calling banners() with no argument requests type "homepage". Kotlin forbids overriding
     * functions from redeclaring defaults, so every implementation gets this one.
     */
    suspend fun banners(type: String = "homepage"): Resource<List<Banner>>

    /**
     * url defaults to null, so siteWide() may be called with no URL.
     */
    suspend fun siteWide(url: String? = null): Resource<List<Banner>>

    suspend fun departments(): Resource<List<Department>>

    suspend fun categories(): Resource<List<Category>>

    suspend fun brands(): Resource<List<Brand>>

    suspend fun deals(): Resource<List<Promo>>

    suspend fun product(id: String): Resource<ProductInfo>

    /**
     * Both query and scope are required, non-null strings.
     */
    suspend fun search(query: String, scope: String): Resource<List<Suggest>>

}
