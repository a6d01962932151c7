/*
 * Runs the login screen's sign-in flows and reports results through LiveData. `login` picks the
 * 2FA or legacy path from remote config and local preferences, then forwards that path's LiveData.
 * Each path calls `ApplicationSession` inside a `liveData` builder, raises and clears the shared
 * `loading` flag, posts failures to `error`, logs analytics and emits a `LoginResponse` on
 * success. A 2FA login that needs confirmation emits nothing and instead posts to
 * `confirm2faRequired`. The screen is then expected to call `loginWithCode`, and optionally
 * `resendCode`, with those values.
 */
package com.telvovel.mobileapp.authorization.login.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.exception.AppException
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import kotlinx.coroutines.CoroutineDispatcher

class LoginViewModel(
        coroutineDispatcher: CoroutineDispatcher,
        configurationRepository: ConfigurationRepository,
        private val sharedPrefsDataStore: SharedPrefsDataStore,
        private val analyticsRepository: AnalyticsRepository,
        private val applicationSession: ApplicationSession
) : BaseViewModelKt(coroutineDispatcher, configurationRepository, sharedPrefsDataStore) {

    /**
     * The fingerprint flag is read from remote config when the response is emitted, not when login
     * starts.
     */
    data class LoginResponse(val isFingerPrintEnabled: Boolean, val passwordChangeRecommended: Boolean)

    /**
     * Read once when the view model is built, so later changes to the stored email are not seen
     * here.
     */
    val email: String? = sharedPrefsDataStore.getString(SharedPrefsDataStore.EMAIL)


    /**
     * Holds, in order, the email, the password and the customer id that the 2FA code step needs.
     */
    private val _confirm2faRequired = MutableLiveData<Triple<String, String, String>>()
    val confirm2faRequired: LiveData<Triple<String, String, String>> = _confirm2faRequired


    /**
     * The getter reads the `"show_password"` preference, so the value survives new view model
     * instances. The setter writes the preference so later reads return the new value.
     */
    var passwordVisibilityState: Boolean = false
        get() = sharedPrefsDataStore.getBoolean("show_password", false)
        set(value) {
            field = value
            sharedPrefsDataStore.setBoolean("show_password", value)
        }



    /**
     * Example: with remote 2FA off, the override set and `PREF_2FA` set, the 2FA path runs. With
     * the override cleared, the same settings fall back to legacy login. `emitSource` passes on
     * whatever the chosen inner LiveData emits.
     */
    fun login(email: String, password: String, isConfirmIdentity: Boolean = false) = liveData(coroutineContext) {
        val is2FAEnabled = remoteConfig.is2FAEnabled
        val shouldOverride = sharedPrefsDataStore.getBoolean("PREF_SHOULD_OVERRIDE_2FA", false)
        val isOn2faPreference = sharedPrefsDataStore.getBoolean("PREF_2FA", false)

        // 2FA is used when remote config enables it or a local override switches it on
        if ((shouldOverride && isOn2faPreference) || is2FAEnabled) {
            emitSource(loginUsing2FA(email, password, isConfirmIdentity))

        } else {
            emitSource(loginLegacy(email, password, isConfirmIdentity))
        }
    }

    /**
     * Emits `true` only on success. A failure goes to `error` and emits nothing; `loading` is
     * cleared in both cases.
     */
    fun resendCode(customerId: String) = liveData(coroutineContext) {
        loading.postValue(true)
        val resendCodeResult = applicationSession.resendCode(customerId)
        when (resendCodeResult) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {
                error.postValue(resendCodeResult.exception)
            }
            is Resource.Success -> {
                emit(true)
            }
        }
        loading.postValue(false)
    }

    fun analyticsCreateAccountTriggered() = analyticsRepository.logLoginCreateAccount()

    fun analyticsLoginCanceled() = analyticsRepository.logEmailLoginCanceled()

    fun analyticsLoginSucceeded() = analyticsRepository.logEmailLoginSucceeded()

    private fun analyticsLoginFailed() = analyticsRepository.logEmailLoginFailed()

    /**
     * Runs the first 2FA step. A successful login emits a `LoginResponse`; a confirmation request
     * with a customer id posts to `confirm2faRequired` and emits nothing.
     */
    private fun loginUsing2FA(email: String, password: String, isConfirmIdentity: Boolean) = liveData(coroutineContext) {
        loading.postValue(true)
        val loginResult = applicationSession.login2fa(email, password, isConfirmIdentity)

        when (loginResult) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {

                // Records the time of the failed attempt only when fingerprint login is enabled in
                // remote config.
                if (remoteConfig.isFingerPrintEnabled) {
                    sharedPrefsDataStore.setLong("LAST_FAILED_FINGERPRINT_AUTH", System.currentTimeMillis())
                }

                val exception = loginResult.exception
                // A confirmation request that has a customer id is not logged or posted as an
                // error. The flow continues through `confirm2faRequired`.
                if (exception is AppException.Confirm2faRequired) {
                    val customerId = exception.customerId
                    if (customerId != null) {
                        _confirm2faRequired.postValue(Triple(email, password, customerId))
                    } else {
                        analyticsLoginFailed()
                        error.postValue(exception)
                        // Without a customer id the 2FA confirmation screen cannot be opened, so
                        // this is treated as a failed login; loading is reset before the early
                        // return.
                        loading.postValue(false)
                        return@liveData
                    }
                } else {
                    analyticsLoginFailed()
                    error.postValue(exception)
                }
            }
            is Resource.Success -> {
                analyticsLoginSucceeded()
                // Example: if the server recommends a password change but `isConfirmIdentity` is
                // true, this evaluates to false and no change is suggested.
                val passwordChangeRecommended = loginResult.value.passwordChangeRecommended && !isConfirmIdentity
                emit(LoginResponse(remoteConfig.isFingerPrintEnabled, passwordChangeRecommended))
            }
        }
        loading.postValue(false)
    }

    /**
     * Public entry point for the second 2FA step, called after `confirm2faRequired` fires.
     */
    fun loginWithCode(email: String, password: String, code: String?, onError: () -> Unit)
            = loginUsing2FACode(email, password, code, onError)


    private fun loginUsing2FACode(email: String, password: String, code: String?, onError: () -> Unit) = liveData(coroutineContext) {
        loading.postValue(true)
        // `code` may be null and is passed by name. Unlike the first step, there is no
        // confirm-identity flag here.
        val loginResult = applicationSession.login2fa(email, password, code = code)

        when (loginResult) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {
                analyticsLoginFailed()
                error.postValue(loginResult.exception)
                // Called after the error is posted and before `loading` is cleared.
                onError()
            }
            is Resource.Success -> {
                analyticsLoginSucceeded()
                // Not masked by a confirm-identity flag, so the server's recommendation is passed
                // through unchanged.
                val passwordChangeRecommended = loginResult.value.passwordChangeRecommended
                emit(LoginResponse(remoteConfig.isFingerPrintEnabled, passwordChangeRecommended))
            }
        }
        loading.postValue(false)
    }

    /**
     * Same handling as the 2FA path, except it has no confirmation branch, so every failure is
     * logged and posted to `error`.
     */
    private fun loginLegacy(email: String, password: String, isConfirmIdentity: Boolean) = liveData(coroutineContext) {

        loading.postValue(true)
        val loginResult = applicationSession.login(email, password, isConfirmIdentity)

        when (loginResult) {
            is Resource.Loading -> Unit
            is Resource.Failure -> {
                if (remoteConfig.isFingerPrintEnabled) {
                    sharedPrefsDataStore.setLong("LAST_FAILED_FINGERPRINT_AUTH", System.currentTimeMillis())
                }

                analyticsLoginFailed()
                error.postValue(loginResult.exception)
            }
            is Resource.Success -> {
                analyticsLoginSucceeded()
               val passwordChangeRecommended = loginResult.value.passwordChangeRecommended && !isConfirmIdentity
                emit(LoginResponse(remoteConfig.isFingerPrintEnabled, passwordChangeRecommended))
            }
        }
        loading.postValue(false)
    }
}
