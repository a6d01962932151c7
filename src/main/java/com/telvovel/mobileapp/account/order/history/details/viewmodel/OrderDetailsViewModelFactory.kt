/*
 * Builds OrderDetailsViewModel instances for ViewModelProvider from the dispatcher and data
 * sources injected into this factory. Each view model it creates gets the same dependency
 * instances, and a request for any unrelated class fails.
 */
package com.telvovel.mobileapp.account.order.history.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class OrderDetailsViewModelFactory
@Inject constructor(private val coroutineDispatcher: CoroutineDispatcher,
                    val sharedPrefsDataStore: SharedPrefsDataStore,
                    val configurationRepository: ConfigurationRepository,
                    val customerRepository: CustomerRepository,
                    val catalogRepository: CatalogRepository,
                    val orderReplacementHelper: OrderReplacementHelper) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is OrderDetailsViewModel or any supertype of it, so asking for
        // ViewModel::class.java also yields an OrderDetailsViewModel.
        if (modelClass.isAssignableFrom(OrderDetailsViewModel::class.java))
        {
            // Arguments follow the view model constructor, which takes configurationRepository
            // before sharedPrefsDataStore, unlike this factory's own order; the cast to T is
            // unchecked.
            return OrderDetailsViewModel(coroutineDispatcher, configurationRepository, sharedPrefsDataStore, customerRepository, catalogRepository, orderReplacementHelper) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
