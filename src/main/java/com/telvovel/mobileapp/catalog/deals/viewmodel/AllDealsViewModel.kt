/*
 * Loads all deals grouped by type and exposes them, plus per-type promo counts, as LiveData. The
 * view can narrow the load with a set of deal types. Construction starts the first load, which is
 * the only one that computes the counts; each filter change reloads only the grouped deals. Every
 * reload also requests the site-wide banner for the deals page.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Promo

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class AllDealsViewModelKt(coroutineDispatcher: CoroutineDispatcher, configRepository: ConfigurationRepository, private val catalogRepository: CatalogRepository, private val productsRepository: ProductsRepository) : BaseDealsViewModelKt(coroutineDispatcher, configRepository) {

    private val deals = MutableLiveData<LinkedHashMap<DealType, List<Promo>>>()
    private val types = MutableLiveData<LinkedHashMap<DealType, Int>>()

    /**
     * Changed in place by filter(dealTypes) and handed out as the same live set by
     * selectedTypes(); it is still empty when the first load starts.
     */
    val filter = mutableSetOf<DealType>()

    init {
        reloadDeals(true)
    }

    fun deals(): LiveData<LinkedHashMap<DealType, List<Promo>>> {
        return deals
    }

    fun types(): LiveData<LinkedHashMap<DealType, Int>> {
        return types
    }

    fun filter(dealTypes: Set<DealType>) {
        // Set equality compares contents, so passing the same types in any order skips the reload.
        if (filter == dealTypes) return

        filter.run {
            clear()
            addAll(dealTypes)
        }

        reloadDeals()
    }

    fun selectedTypes(): Set<DealType> = filter

    override fun reloadDeals() {
        reloadDeals(false)
    }

    private fun reloadDeals(initTypes: Boolean) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)

            when (val response = productsRepository.deals(filter)) {
                is Resource.Failure -> error.postValue(response.exception)
                is Resource.Success -> {
                    // Counts come only from the first response, which was loaded with an empty
                    // filter, so later filtered loads leave them unchanged.
                    if (initTypes) {
                        parseTypes(response.value)
                    }

                    deals.postValue(response.value)
                }
                else -> {}
            }

            loading.postValue(false)
        }

        resource(siteWideBanner) {
            catalogRepository.siteWide("deals.html")
        }
    }

    private fun parseTypes(deals: LinkedHashMap<DealType, List<Promo>>?) {
        val filters = mutableMapOf<DealType, Int>()

        // Types with empty lists are dropped, and null input posts an empty map; e.g. {A: 2
        // promos, B: none} gives {A=2}.
        deals?.forEach {
            if (it.value.isNotEmpty()) {
                filters[it.key] = it.value.size
            }
        }

        // The cast holds because mutableMapOf builds a LinkedHashMap, which also keeps the deal
        // order.
        types.postValue(filters as LinkedHashMap<DealType, Int>)
    }
}
