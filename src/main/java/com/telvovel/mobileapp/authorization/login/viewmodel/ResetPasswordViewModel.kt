package com.telvovel.mobileapp.authorization.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository

import kotlinx.coroutines.CoroutineDispatcher

/**
 * View model for reset password
 *  @property coroutineContext  coroutine context
 *  @property config            configuration repository
 *  @property prefs             shared preferences data store
 *  @property customer          customer repository
 */
class ResetPasswordViewModel(
    coroutineContext: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val prefs: SharedPrefsDataStore,
    private val customer: CustomerRepository
) : BaseViewModelKt(coroutineContext, config, prefs) {

    /**
     * Reset password
     * @param token     reset password token
     * @param password  password
     */
    fun resetPassword(token: String, password: String) : LiveData<Boolean>
        = it@ liveData(coroutineContext) {
        // Loading is posted rather than set because the block runs on the injected dispatcher,
        // possibly off the main thread.
        loading.postValue(true)
        val result = customer.changePassword(
                token,
                password
        )
        // Only success emits a value; on failure observers of the returned LiveData get nothing
        // and must watch error instead.
        when (result) {
            is Resource.Loading -> Unit
            is Resource.Success -> emit(result.value)
            is Resource.Failure -> error.postValue(result.exception)
        }
        // Reached after both branches, so loading is cleared whether the change succeeded or
        // failed.
        loading.postValue(false)
    }

    /**
     * Password visibility state, persisted in shared preferences.
     */
    var passwordVisibilityState : Boolean = false
        get() = prefs.getBoolean("show_password", false)
        set(value) {
            // The backing field is written but never read, since the getter always reads from
            // preferences.
            field = value
            // Persisting under "show_password" keeps the choice across instances; the getter
            // defaults to hidden when unset.
            prefs.setBoolean("show_password", value)
        }


}
