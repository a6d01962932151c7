/*
 * Builds BrandsViewModel from four dependencies that are field-injected rather than passed to the
 * empty constructor. Field injection therefore has to finish before create runs.
 */
package com.telvovel.mobileapp.catalog.brands.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class BrandsViewModelFactory @Inject constructor(

    ) : ViewModelProvider.Factory {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var config: ConfigurationRepository

    @Inject
    lateinit var brandsDao: BrandsDao

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom passes BrandsViewModel and any of its supertypes, ViewModel among them.
        if (modelClass.isAssignableFrom(BrandsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BrandsViewModel(
                coroutineDispatcher,
                config,
                catalogRepository,
                brandsDao
            ) as T
        }
        // Any other class, such as an unrelated ViewModel subclass, fails here.
        throw IllegalArgumentException("Unknown class name")
    }
}
