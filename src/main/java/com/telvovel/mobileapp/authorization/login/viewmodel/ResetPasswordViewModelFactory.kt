/*
 * Supplies ResetPasswordViewModel instances to ViewModelProvider, passing the injected dispatcher,
 * configuration repository, preferences store and customer repository to its constructor. The four
 * lateinit fields are filled by field injection after the empty constructor, so create must not
 * run before injection finishes.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class ResetPasswordViewModelFactory @Inject constructor()
    : ViewModelProvider.Factory {

    @Inject lateinit var coroutineDispatcher : CoroutineDispatcher
    @Inject lateinit var config : ConfigurationRepository
    @Inject lateinit var prefs : SharedPrefsDataStore
    @Inject lateinit var customer : CustomerRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for ResetPasswordViewModel or one of its supertypes passes; any other class
        // falls through to the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(ResetPasswordViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ResetPasswordViewModel(
                    coroutineContext = coroutineDispatcher,
                    config = config,
                    prefs = prefs,
                    customer = customer
            ) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
