/*
 * Drives email registration: createAccount asks the application session to create the account,
 * logs success to analytics and hands the new session to the caller through LiveData. Progress and
 * failures go out on the inherited loading and error streams instead. The password visibility
 * choice is kept in shared preferences under the key show_password.
 */
package com.telvovel.mobileapp.authorization.register.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.model.OpSession
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import kotlinx.coroutines.CoroutineDispatcher

class RegisterViewModelKt(
    coroutineDispatcher: CoroutineDispatcher,
    configurationRepository: ConfigurationRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val sharedPrefs: SharedPrefsDataStore,
    private val applicationSession: ApplicationSession
) : BaseViewModelKt(coroutineDispatcher, configurationRepository, sharedPrefs) {

    private var passwordVisibilityFlag: Boolean = false

    // The persisted preference is the source of truth for the visibility state
    var passwordVisibilityState: Boolean
        get() = sharedPrefs.getBoolean("show_password", false)
        set(value) {
            passwordVisibilityFlag = value
            sharedPrefs.setBoolean("show_password", value)
        }

    /**
     * Each call returns a new LiveData whose block runs once it has an active observer. It emits
     * only on Success, so after a failed attempt it stays without a value and the caller learns of
     * the failure from error.
     */
    fun createAccount(email: String, password: String): LiveData<OpSession> = liveData<OpSession>(coroutineContext) {
        // Raised before the suspending call so the screen shows progress while it waits.
        loading.postValue(true)

        when (val result = applicationSession.createAccount(email, password)) {
            is Resource.Loading -> Unit
            is Resource.Success -> {
                analyticsRepository.logEmailRegisterSucceeded()
                emit(result.value)
            }

            is Resource.Failure -> {
                error.postValue(result.exception)
            }
        }

        // Cleared after whichever of the three result branches ran.
        loading.postValue(false)
    }

    fun analyticsRegisterCanceled() {
        analyticsRepository.logEmailRegisterCanceled()
    }
}
