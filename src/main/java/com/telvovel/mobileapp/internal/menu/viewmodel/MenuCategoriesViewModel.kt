/*
 * Loads the menu's categories from the local database, or from the catalog repository when no
 * featured categories are stored. getCategories launches a coroutine that reads featured and
 * parent categories from CategoriesDao. If any featured rows come back, it publishes the cached
 * lists and stops. Otherwise it fetches from CatalogRepository, publishes the full list and a
 * featured subset, and saves the result. Progress and failures go through the loading and error
 * values inherited from MenuCatalogViewModel, and nothing loads until a caller invokes
 * getCategories.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class MenuCategoriesViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val repository: CatalogRepository,
    private val dao: CategoriesDao,
) : MenuCatalogViewModel(coroutineDispatcher, config, repository) {

    override fun scope(): String = "category"

    /**
     * Backing fields stay empty until getCategories posts to them; callers only see read-only
     * LiveData.
     */
    private val allCategories = MutableLiveData<List<Category>>()
    private val featuredCategories = MutableLiveData<List<Category>>()

    fun allCategories(): LiveData<List<Category>> = allCategories
    fun featuredCategories(): LiveData<List<Category>> = featuredCategories

    /**
     * Each call launches a new coroutine, so repeated calls can overlap and each posts its own
     * results.
     */
    fun getCategories() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // Cached categories are used as long as featured ones exist locally
            val localFeatured = dao.featured()
            val localCategories = dao.parent()
            // Only the featured list decides whether the cache is used: if featured has rows but
            // parent is empty, an empty all-categories list is published.
            if (localFeatured.isNotEmpty()) {
                allCategories.postValue(localCategories)
                featuredCategories.postValue(localFeatured)
                loading.postValue(false)
                loading.postValue(false)
                // Returning here skips the repository, so cached data is not refreshed on this
                // path.
                return@launch
            }
            val result: Resource<List<Category>> = repository.categories()
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Success -> {
                    allCategories.postValue(result.value)
                    // A category counts as featured only if featured is true and image is non-null
                    // and non-empty; one with image "" is dropped.
                    featuredCategories.postValue(
                        result.value.filter { it.featured && !it.image.isNullOrEmpty() }
                    )
                    // Saving after posting lets a later call take the cache path, but only if
                    // dao.featured() then returns rows.
                    dao.insertAll(result.value)
                }
            }
            // Reached after Loading, Failure and Success alike, so the spinner is cleared even
            // when the fetch fails.
            loading.postValue(false)
        }
    }
}
