/*
 * Loads brands cache-first and supplies the search and featured filters that CatalogViewModel
 * applies. getBrands reads the DAO, shows any cached rows, then asks the repository. It posts a
 * successful result and writes it back to the DAO.
 */
package com.telvovel.mobileapp.catalog.brands.viewmodel

import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.catalog.internal.viewmodel.CatalogViewModel
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Brand
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class BrandsViewModel constructor(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
     private val repository: CatalogRepository,
     private val brandsDao: BrandsDao,
) : CatalogViewModel<Brand>(coroutineDispatcher, config) {

    /**
     * A null or empty query matches every brand. Otherwise the match is a case-insensitive
     * substring test on shortName, e.g. "abc" matches "xABCy". A null shortName never matches a
     * non-empty query.
     */
    override fun filterByName(item: Brand, text: CharSequence?) =
        text.isNullOrEmpty()
            || item.shortName?.contains(text, true) == true

    /**
     * A brand counts as featured only if it also has a non-empty image.
     */
    override fun filterByFeatured(item: Brand) =
        item.featured && !item.image.isNullOrEmpty()

    fun getBrands() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            // Show cached brands first, then refresh from the repository
            val dbResult = brandsDao.all()
            // Loading is cleared early only when cached rows exist, so an empty cache keeps the
            // spinner until the repository call finishes.
            if (dbResult.isNotEmpty()) {
                initItems(dbResult)
                loading.postValue(false)
            }
            // A failure posts the error but leaves any cached items in place, and Loading is
            // ignored.
            when (val result = repository.brands()) {
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Loading -> Unit
                is Resource.Success -> {
                    items.postValue(result.value)
                    // Rows are stored only after a success, and only after they have been posted
                    // to the UI.
                    brandsDao.insertAll(result.value)
                }
            }
            // Loading ends after each of the three result branches.
            loading.postValue(false)
        }
    }

}
