/*
 * Builds OrderStatusVM instances for ViewModelProvider. Each instance gets the dispatcher,
 * repositories, session and the customer and guest order status helpers injected into this
 * factory. Every instance it creates receives these same injected objects.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class OrderStatusVMFactory @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val applicationSession: ApplicationSession,
    private val customerRepository: CustomerRepository,
    private val customerOrderStatusHelper: CustomerOrderStatusHelper,
    private val guestOrderStatusHelper: GuestOrderStatusHelper
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when the requested class is OrderStatusVM or one of its supertypes, so asking for
        // plain ViewModel also yields an OrderStatusVM; any other class falls through to the
        // exception.
        if (modelClass.isAssignableFrom(OrderStatusVM::class.java)) {
            return OrderStatusVM(
                coroutineDispatcher,
                configurationRepository,
                applicationSession,
                customerRepository,
                customerOrderStatusHelper,
                guestOrderStatusHelper
            ) as T
        }
        throw  IllegalArgumentException("Unknown class name")
    }
}
