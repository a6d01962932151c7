/*
 * Builds NoProductsViewModel instances for ViewModelProvider from the three injected repositories.
 */
package com.telvovel.mobileapp.catalog.product.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository
import javax.inject.Inject

class NoProductsViewModelFactory @Inject constructor(
    val analyticsRepository: OpAnalyticsRepository,
    val configurationRepository: OpConfigurationRepository,
    val catalogRepository: OpCatalogRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true for NoProductsViewModel or any supertype of it, so the unchecked cast below
        // holds for those requests.
        if (modelClass.isAssignableFrom(NoProductsViewModel::class.java)) {
            return NoProductsViewModel(
                analyticsRepository,
                configurationRepository,
                catalogRepository
            ) as T
        }
        // Any other requested class ends in this exception.
        throw IllegalArgumentException("Unknown class name")
    }
}
