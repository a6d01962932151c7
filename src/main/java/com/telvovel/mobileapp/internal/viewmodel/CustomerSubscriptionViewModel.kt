/*
 * View model that passes a subscription request to the customer repository and exposes the outcome
 * as LiveData of SubscriptionState.
 */
package com.telvovel.mobileapp.internal.viewmodel

import androidx.lifecycle.LiveData
import com.telvovel.opcart.commons.domain.model.customer.SubscriptionState
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import kotlinx.coroutines.CoroutineDispatcher

class CustomerSubscriptionViewModel(coroutineDispatcher: CoroutineDispatcher,
                                    configurationRepository: ConfigurationRepository,
                                    private val customerRepository: CustomerRepository) :
    BaseViewModelKt(coroutineDispatcher, configurationRepository) {

    /**
     * The email is forwarded unchanged; the base class's resource helper wraps the repository
     * call.
     */
    fun subscribe(email: String): LiveData<SubscriptionState> = resource {
        customerRepository.subscribe(email)
    }
}
