/*
 * Builds GiftCertificateViewModelKt for ViewModelProvider and passes its four injected
 * dependencies in the order the constructor expects.
 */
package com.telvovel.mobileapp.cart.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GiftCertificateViewModelKtFactory @Inject constructor() : ViewModelProvider.Factory {
    /**
     * These dependencies are field-injected after construction, so create must run only after
     * injection; reading an unset lateinit field throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var account: AccountRepository
    @Inject
    lateinit var config: ConfigurationRepository
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher
    @Inject
    lateinit var prefs: SharedPrefsDataStore

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any unrelated class
        // reaches the IllegalArgumentException below.
        if (modelClass.isAssignableFrom(GiftCertificateViewModelKt::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GiftCertificateViewModelKt(coroutineDispatcher, config, prefs, account) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
