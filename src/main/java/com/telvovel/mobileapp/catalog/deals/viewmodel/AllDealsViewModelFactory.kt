/*
 * Builds AllDealsViewModelKt for a ViewModelProvider from four field-injected dependencies. The
 * injector must fill every lateinit field before create runs, or reading one throws.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/** AllDealsViewModelFactoryKt
 *      Creates AllDealsViewModelKt with the injected dependencies
 */
@Suppress("UNCHECKED_CAST")
class AllDealsViewModelFactoryKt @Inject constructor(): ViewModelProvider.Factory {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configuration: ConfigurationRepository

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var productsRepository: ProductsRepository

    /**
     * isAssignableFrom also accepts supertypes such as ViewModel itself, which still get an
     * AllDealsViewModelKt; any unrelated class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AllDealsViewModelKt::class.java)) {
            // The unchecked cast is silenced by the class-level @Suppress.
            return AllDealsViewModelKt(
                coroutineDispatcher,
                configuration,
                catalogRepository,
                productsRepository
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
