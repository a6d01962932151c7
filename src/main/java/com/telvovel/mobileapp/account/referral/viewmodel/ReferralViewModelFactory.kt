/*
 * Builds ReferralViewModel for the fragment's viewModels { vmf } delegate. Its dependencies are
 * injected into fields after the constructor runs, so create must not be called before injection
 * has finished.
 */
package com.telvovel.mobileapp.account.referral.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class ReferralViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var referral: ReferralRepository

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ReferralViewModel itself or any of its supertypes. Any other
        // requested class throws IllegalArgumentException.
        return if (modelClass.isAssignableFrom(ReferralViewModel::class.java)) {
            ReferralViewModel(coroutineDispatcher, configurationRepository, referral) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
