/*
 * Builds FormsViewModel instances for ViewModelProvider. Its dependencies arrive by field
 * injection after the no-argument injectable constructor runs.
 */
package com.telvovel.mobileapp.feedback.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.feedback.FormsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class FormsViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

	@Inject
	lateinit var formsRepository: FormsRepository

	@Inject
	lateinit var coroutineDispatcher: CoroutineDispatcher

	@Inject
	lateinit var configurationRepository: ConfigurationRepository

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// The injected fields are read here, so injection must finish before create is called. A
		// class that is neither FormsViewModel nor a supertype of it throws
		// IllegalArgumentException.
		if (modelClass.isAssignableFrom(FormsViewModel::class.java)) {
			return FormsViewModel(coroutineDispatcher, configurationRepository, formsRepository) as T
		}
		throw IllegalArgumentException("Unknown class name")
	}
}
