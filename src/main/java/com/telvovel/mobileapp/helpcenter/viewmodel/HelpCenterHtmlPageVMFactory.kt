/*
 * Builds HelpCenterHtmlPageVM for a ViewModelProvider. Dagger injects the dispatcher and
 * repositories, and the page URL is supplied as the assisted argument when the factory itself is
 * created. Each call to create makes a new instance.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher

class HelpCenterHtmlPageVMFactory @AssistedInject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val configurationRepository: ConfigurationRepository,
    private val helpCenterRepository: HelpCenterRepository,
    @Assisted private val url: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts HelpCenterHtmlPageVM or any of its supertypes, such as
        // ViewModel itself, so the unchecked cast holds for every class that passes.
        if (modelClass.isAssignableFrom(HelpCenterHtmlPageVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return HelpCenterHtmlPageVM(coroutineDispatcher, configurationRepository, helpCenterRepository, url) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
