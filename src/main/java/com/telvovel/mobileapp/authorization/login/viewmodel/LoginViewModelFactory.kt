/*
 * Supplies LoginViewModel instances to ViewModelProvider, building each one from five dependencies
 * that the injector sets as fields after the empty injected constructor runs. create passes those
 * fields into the LoginViewModel constructor, so it must run only after injection. An unset
 * lateinit field throws UninitializedPropertyAccessException.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class LoginViewModelFactory @Inject constructor() : ViewModelProvider.Factory {

    /**
     * These fields are written by field injection, not constructor parameters, and are read only
     * inside create.
     */
    @Inject lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject lateinit var configurationRepository: ConfigurationRepository
    @Inject lateinit var sharedPrefsDataStore: SharedPrefsDataStore
    @Inject lateinit var applicationSession: ApplicationSession
    @Inject lateinit var analyticsRepository: AnalyticsRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts LoginViewModel or any of its supertypes, such as ViewModel, so
        // the unchecked cast to T holds; any other class throws below.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return LoginViewModel(
                coroutineDispatcher = coroutineDispatcher,
                configurationRepository = configurationRepository,
                sharedPrefsDataStore = sharedPrefsDataStore,
                analyticsRepository = analyticsRepository,
                applicationSession = applicationSession
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
