/*
 * Loads the brand lists for the menu from the BrandsDao cache, falling back to CatalogRepository
 * when the cache has no featured brands. getMenuBrands runs in viewModelScope, switches the
 * inherited loading LiveData on and off around the work, and posts results to allBrands and
 * featuredBrands, which callers observe through the read-only getters. A network result is written
 * back into the DAO so that later calls can be served from the cache. Search comes from
 * MenuCatalogViewModel, and scope() ties it to "brand".
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Menu brands view model
 *
 *
 */
internal class MenuBrandsViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val repository: CatalogRepository,
    private val brandsDao: BrandsDao,
) : MenuCatalogViewModel(coroutineDispatcher, config, repository) {

    private val allBrands: MutableLiveData<List<Brand>> = MutableLiveData()
    private val featuredBrands: MutableLiveData<List<Brand>?> = MutableLiveData()


    /**
     * performSearch in the parent sends this scope string with every query.
     */
    override fun scope(): String {
        return "brand"
    }

    /**
     * Converts a resource into a flow that emits its value or fails with its exception
     */
    suspend fun <T> Resource<T>.toFlow(): Flow<T> {
        // A Failure becomes an IllegalStateException holding only the exception's string form. Any
        // other Resource subtype emits nothing. The upstream block runs on Dispatchers.IO.
        return flow {
            val resource = this@toFlow
            if (resource is Resource.Failure) {
                throw IllegalStateException(resource.exception.toString())
            } else if (resource is Resource.Success) {
                emit(resource.value)
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get brands
     *
     *
     */
    fun getMenuBrands() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            val brands = brandsDao.featured()
            val storedBrands = brandsDao.all()

            // A cache hit depends only on the featured list: if featured() is empty, the network
            // is queried even when all() returned rows.
            if (brands.isNotEmpty()) {
                allBrands.postValue(storedBrands)
                featuredBrands.postValue(brands)
                loading.postValue(false)
                loading.postValue(false)
            } else {
                val result = repository.brands()
                if (result is Resource.Failure) {
                    error.postValue(result.exception)
                } else if (result is Resource.Success) {
                    allBrands.postValue(result.value)
                    // Keeps only brands that are flagged featured and have a non-empty image. From
                    // [A featured with image, B featured without image, C not featured], only A
                    // remains.
                    featuredBrands.postValue(result.value.filter { it.featured && !it.image.isNullOrEmpty()})
                    // Every fetched brand is stored, not only the featured ones, so later calls
                    // can take the cache path.
                    brandsDao.insertAll(result.value)
                }
                // loading is cleared after both a failure and a success.
                loading.postValue(false)
            }
        }
    }

    fun allBrands(): LiveData<List<Brand>> {
        return allBrands
    }

    fun featuredBrands(): LiveData<List<Brand>?> {
        return featuredBrands
    }

}
