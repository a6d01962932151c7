/*
 * Holds the referral screen's state and turns ReferralRepository calls into LiveData. send and
 * resend return a new one-shot LiveData on each call, which emits the repository's Boolean result
 * and sets the shared loading flag while the call runs. requestHistory instead posts into the
 * long-lived history stream. Failures from all three go to the inherited error LiveData.
 */
package com.telvovel.mobileapp.account.referral.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.referral.Invitation
import com.telvovel.opcart.commons.domain.model.referral.InvitationHistoryItem
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.referral.ReferralRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class ReferralViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    configs: ConfigurationRepository,
    private val referral: ReferralRepository
) : BaseViewModelKt(coroutineDispatcher, configs) {

    private val _history = MutableLiveData<List<InvitationHistoryItem>>()

    val history: LiveData<List<InvitationHistoryItem>> = _history

    /**
     * The liveData block runs only once the returned LiveData has an active observer. Nothing is
     * emitted on Failure or on any Resource other than Success, and loading is set back to false
     * after the when in both cases.
     */
    fun send(list: List<Invitation>): LiveData<Boolean> = liveData(coroutineContext) {
        loading.postValue(true)
        // Each invitation becomes an email-to-comment pair, and an empty list maps to an empty
        // list.
        when (val result = referral.send(list.map { it.email to it.comment })) {
            is Resource.Success -> emit(result.value)
            is Resource.Failure -> error.postValue(result.exception)
            else -> Unit
        }
        loading.postValue(false)
    }

    fun resend(email: String): LiveData<Boolean> = liveData(coroutineContext) {
        loading.postValue(true)
        when (val result = referral.resend(email)) {
            is Resource.Success -> emit(result.value)
            is Resource.Failure -> error.postValue(result.exception)
            else -> Unit
        }
        loading.postValue(false)
    }

    fun requestHistory() {
        // Unlike send and resend, this does not change loading. A result that is neither Success
        // nor Failure leaves history at its previous value.
        viewModelScope.launch(coroutineContext) {
            when (val result = referral.history()) {
                is Resource.Failure -> error.postValue(result.exception)
                is Resource.Success -> _history.postValue(result.value)
                else -> Unit
            }
        }
    }
}
