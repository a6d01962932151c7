/*
 * Builds CustomerSubscriptionViewModel instances for a ViewModelProvider, passing in a coroutine
 * dispatcher and two repositories. These are field-injected after construction, so they must be
 * set before create is called; otherwise reading a lateinit field throws.
 */
package com.telvovel.mobileapp.internal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The Factory for [CustomerSubscriptionViewModel]
 */
class CustomerSubscriptionViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var customerRepository: CustomerRepository

    /**
     * Any class that CustomerSubscriptionViewModel can be assigned to, including that class
     * itself, passes the check. Every other class throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(CustomerSubscriptionViewModel::class.java)) {
            CustomerSubscriptionViewModel(
                coroutineDispatcher,
                configurationRepository,
                customerRepository
            ) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
}
