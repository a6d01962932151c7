/*
 * Holds gift certificates from the account repository for the UI. When the view model is
 * constructed, the init block passes the private MutableLiveData and the giftCertificates call to
 * the base class fetch, so loading starts before any observer attaches. Observers read the same
 * data through the read-only certificates property, which leaves this class as its only writer.
 */
package com.telvovel.mobileapp.cart.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.account.AccountRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate
import kotlinx.coroutines.CoroutineDispatcher

class GiftCertificateViewModelKt(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    prefs: SharedPrefsDataStore,
    private val account: AccountRepository
) : BaseViewModelKt(coroutineDispatcher, config, prefs) {
    private val _certificates = MutableLiveData<List<GiftCertificate>>()
    val certificates: LiveData<List<GiftCertificate>> get() = _certificates

    init {
        fetch(_certificates) { account.giftCertificates() }
    }
}
