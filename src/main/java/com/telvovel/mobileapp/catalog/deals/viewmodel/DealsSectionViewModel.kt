/*
 * Loads one section of deals, for a given deal type and URL, into a LiveData and supplies its
 * title texts. Construction does not load, so deals() stays empty until reloadDeals() is called.
 * Each reload maps dealType to a list of types and sends it with dealUrl to the repository.
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.catalog.ProductsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.deals.DealType
import com.telvovel.opcart.commons.legacy.models.deals.Deals

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class DealsSectionViewModelKt(coroutineDispatcher: CoroutineDispatcher, private val configRepository: ConfigurationRepository, private val productsRepository: ProductsRepository, val dealType: DealType? = null, private val dealUrl: String? = null, val title: String? = null) : BaseDealsViewModelKt(coroutineDispatcher, configRepository) {

    private val deals = MutableLiveData<Deals>()

    override fun reloadDeals() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)

            // Failure posts the exception and Success posts the deals; any other result leaves
            // both unchanged, and loading is reset to false in every case.
            when (val response = productsRepository.deals(dealUrl, dealTypes())) {
                is Resource.Failure -> error.postValue(response.exception)
                is Resource.Success -> deals.postValue(response.value)
                else -> {}
            }

            loading.postValue(false)
        }
    }

    fun deals(): LiveData<Deals> {
        return deals
    }

    private fun dealTypes(): List<DealType> {
        // Seasonal promotions widen to four types, a null type sends an empty list, and any other
        // type is sent alone.
        return when (dealType) {
            DealType.SeasonalPromotions -> listOf(
                DealType.SeasonalPromotions,
                DealType.Umbrella,
                DealType.Timeline,
                DealType.KillerDeal
            )
            null -> listOf()
            else -> listOf(dealType)
        }
    }

    fun getSeasonalPromoTitle(): String {
        return configRepository.config().seasonalPromotionTitle
    }

    fun getReadMoreText(): String {
        // Returns an empty string before the first successful load or when the page has no
        // description.
        return deals.value?.page?.description ?: ""
    }
}
