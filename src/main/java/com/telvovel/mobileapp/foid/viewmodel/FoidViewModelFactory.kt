/*
 * Builds FoidViewModel instances for a ViewModelProvider, passing along the two coroutine
 * dispatchers and three repositories it receives by injection. Every view model this factory
 * creates shares those same dependencies.
 */
package com.telvovel.mobileapp.foid.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.checkout.CheckoutRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FoidViewModelFactory @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val checkoutRepository: CheckoutRepository,
    private val customerRepository: CustomerRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype of FoidViewModel, such as
        // ViewModel itself; any other class falls through to the exception.
        return if (modelClass.isAssignableFrom(FoidViewModel::class.java)) {
            FoidViewModel(
                coroutineDispatcher,
                mainDispatcher,
                configurationRepository,
                checkoutRepository,
                customerRepository
            ) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
