package com.telvovel.mobileapp.account.order.history.list.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dependencies arrive by field injection, so they are only usable after injection has run and
 * before create is called.
 */
class OrdersListViewModelFactory @Inject constructor(): ViewModelProvider.Factory {
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var sharedPrefsDataStore: SharedPrefsDataStore

    /**
     * Shares its type with coroutineDispatcher and has no qualifier, so the one binding (the IO
     * pool) lands in both fields; create hands the view model the main thread's dispatcher.
     */
    @Inject
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var customerRepository: CustomerRepository

    @Inject
    lateinit var orderReplacementHelper: OrderReplacementHelper

    /**
     * The unchecked cast is sound because the assignability check passes only for
     * OrdersListViewModel or its supertypes.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(OrdersListViewModel::class.java)) {
            // Argument order must match the constructor: the customer repository comes before the
            // catalog repository here, unlike the field order.
            return OrdersListViewModel(
                coroutineDispatcher,
                configurationRepository,
                sharedPrefsDataStore,
                // Its order callback opens the order's details screen, so it runs on the main thread.
                Dispatchers.Main,
                customerRepository,
                catalogRepository,
                orderReplacementHelper,
            ) as T
        }
        // Any other ViewModel class requested from this factory fails here.
        throw IllegalArgumentException("Unknown class name")
    }
}
