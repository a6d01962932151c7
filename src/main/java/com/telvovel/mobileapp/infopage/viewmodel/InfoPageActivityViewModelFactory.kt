/*
 * Builds InfoPageActivityViewModel from a dispatcher and two repositories that are supplied by
 * injection. ViewModelProvider calls create, which rejects every other view model class.
 */
package com.telvovel.mobileapp.infopage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class InfoPageActivityViewModelFactory @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val utilityRepository: UtilityRepository
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast to T cannot be checked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes: a request for ViewModel itself returns this
        // view model, while any unrelated class falls through to the exception.
        if (modelClass.isAssignableFrom(InfoPageActivityViewModel::class.java)) {
            return InfoPageActivityViewModel(coroutineDispatcher, configurationRepository, utilityRepository) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
