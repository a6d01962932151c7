/*
 * Builds RegisterViewModelKt for a ViewModelProvider, passing along dependencies that the injector
 * sets on this factory's fields after its no-argument constructor runs.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class RegisterViewModelKtFactory @Inject constructor() : ViewModelProvider.Factory {

    /**
     * create reads these lateinit fields, so it may only run after injection; before that, reading
     * any of them throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var configurationRepository: ConfigurationRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsRepository

    @Inject
    lateinit var sharedPrefsDataStore: SharedPrefsDataStore

    @Inject
    lateinit var applicationSession: ApplicationSession

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is RegisterViewModelKt or one of its supertypes, such as
        // ViewModel; the new instance is then cast to T.
        if (modelClass.isAssignableFrom(RegisterViewModelKt::class.java)) {
            return RegisterViewModelKt(
                coroutineDispatcher = coroutineDispatcher,
                configurationRepository = configurationRepository,
                analyticsRepository = analyticsRepository,
                sharedPrefs = sharedPrefsDataStore,
                applicationSession = applicationSession
            ) as T
        }
        // Any other requested class is rejected with this exception.
        throw IllegalArgumentException("Unknown class name")
    }
}
