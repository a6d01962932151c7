/*
 * Loads categories for the catalog screen in one coroutine started at construction. Cached rows
 * from the DAO are shown first. The repository result then replaces them and is written back to
 * the DAO. It also supplies the name and featured predicates for the catalog base class.
 */
package com.telvovel.mobileapp.catalog.categories.viewmodel

import androidx.lifecycle.viewModelScope

import com.telvovel.mobileapp.catalog.internal.viewmodel.CatalogViewModel
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Category
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CategoriesViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val repository: CatalogRepository,
    private val categoriesDao: CategoriesDao
) : CatalogViewModel<Category>(coroutineDispatcher, config) {

    init {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)

            // An empty cache leaves loading true until the repository call finishes.
            val cached = categoriesDao.all()
            if (cached.isNotEmpty()) {
                //Cached categories
                initItems(cached)
                loading.postValue(false)
            }

            // Runs even when cached rows were shown, so they are always refreshed; on failure only
            // error is set and items stay as they were.
            val result = repository.categories()
            when (result) {
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    // postValue can be called from any thread. The DAO write comes after posting,
                    // so the new items are posted before the database insert.
                    items.postValue(result.value)
                    //Save categories to DB
                    categoriesDao.insertAll(result.value)
                }
            }

            // Reached on every branch, Loading included, so loading always ends false.
            loading.postValue(false)
        }
    }

    override fun filterByName(item: Category, text: CharSequence?): Boolean {
        // A null or empty query matches all; otherwise the match is a case-insensitive substring,
        // e.g. "bo" matches "Books", and a null shortName never matches.
        return if (text.isNullOrEmpty()) true
        else item.shortName?.contains(text, true) ?: false

    }

    override fun filterByFeatured(item: Category): Boolean {
        // A featured category with a null or empty image, e.g. "", is excluded.
        return item.featured && !item.image.isNullOrEmpty()
    }

}
