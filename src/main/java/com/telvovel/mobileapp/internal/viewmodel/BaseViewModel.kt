/*
 * A base ViewModel that runs suspend blocks returning Resource values on the supplied dispatcher
 * and sends the outcomes to a caller's LiveData, a returned LiveData or callbacks. Every helper
 * launches with coroutineContext, so an exception thrown by a block reaches errorHandler and is
 * posted to error. Most helpers post loading true before the block and false after it.
 * Resource.Loading results are ignored.
 */
package com.telvovel.mobileapp.internal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModelKt(
    val coroutineDispatcher: CoroutineDispatcher,
    protected val configurationRepository: ConfigurationRepository,
    private val sharedPrefs: SharedPrefsDataStore? = null
) : ViewModel() {

    /**
     * Shared by every helper that toggles it, so concurrent calls all write the same flag;
     * postValue delivers values to observers on the main thread later.
     */
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Throwable>()

    // Uncaught coroutine exceptions are reported through the error LiveData
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        error.postValue(exception)
    }

    /**
     * Asks the repository again on each read; nothing is cached here.
     */
    val remoteConfig: RemoteConfig get() = configurationRepository.config()
    /**
     * Returns whatever configurationRepository.fetch() gives on each read, so two reads may yield
     * different LiveData objects.
     */
    val ldRemoteConfig: LiveData<RemoteConfig> get() = configurationRepository.fetch()

    /**
     * If block() throws, the when and the closing loading false are skipped, and the exception
     * reaches errorHandler instead.
     */
    val coroutineContext: CoroutineContext get() = coroutineDispatcher + errorHandler

    fun <T> resource(
        liveData: MutableLiveData<Resource<T>>,
        block: suspend () -> Resource<T>
    ): Job = viewModelScope.launch(coroutineContext) {
        // Posts the Resource as is, including Loading and Failure, and never touches loading.
        liveData.postValue(block())
    }

    /**
     * The block runs once the returned LiveData becomes active. It emits only on Success, so on
     * Failure observers get no value and the exception goes to error.
     */
    fun <T> resource(block: suspend () -> Resource<T>): LiveData<T> = liveData(coroutineContext) {
        loading.postValue(true)
        when (val resource = block()) {
            is Resource.Loading -> Unit
            is Resource.Success -> emit(resource.value)
            is Resource.Failure -> error.postValue(resource.exception)
        }
        loading.postValue(false)
    }

    /**
     * Same flow as the overload above, except that failure() replaces the Resource's own exception
     * in error.
     */
    fun <T> resource(block: suspend () -> Resource<T>, failure: () -> Throwable): LiveData<T> =
        liveData(coroutineContext) {
            loading.postValue(true)
            when (val resource = block()) {
                is Resource.Loading -> Unit
                is Resource.Success -> emit(resource.value)
                is Resource.Failure -> error.postValue(failure())
            }
            loading.postValue(false)
        }

    /**
     * On Failure the exception, which may be null, goes only to onFailure; error is not posted.
     */
    fun <T> resource(
        block: suspend () -> Resource<T>,
        onSuccess: (value: T) -> Unit,
        onFailure: (exception: Exception?) -> Unit
    ) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val resource = block()) {
                is Resource.Loading -> Unit
                is Resource.Success -> onSuccess(resource.value)
                is Resource.Failure -> onFailure(resource.exception)
            }
            loading.postValue(false)
        }
    }

    /**
     * Callbacks run on coroutineDispatcher, not necessarily on the main thread.
     */
    fun <T> resource(block: suspend () -> Resource<T>, onSuccess: (value: T) -> Unit) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val resource = block()) {
                is Resource.Loading -> Unit
                is Resource.Success -> onSuccess(resource.value)
                is Resource.Failure -> error.postValue(resource.exception)
            }
            loading.postValue(false)
        }
    }

    /**
     * failure, when given, overrides the exception; with failure null, Failure(e) posts e to
     * error.
     */
    fun <T> fetch(
        liveData: MutableLiveData<T>,
        failure: (() -> Throwable)? = null,
        block: suspend () -> Resource<T>
    ): Job = viewModelScope.launch(coroutineContext) {
        loading.postValue(true)
        when (val result = block()) {
            is Resource.Loading -> Unit
            is Resource.Success -> liveData.postValue(result.value)
            is Resource.Failure -> error.postValue(failure?.invoke() ?: result.exception)
        }
        loading.postValue(false)
    }

    /**
     * The block returns a plain T, so there are no Resource cases. If it throws, liveData keeps
     * its old value.
     */
    fun <T> load(liveData: MutableLiveData<T>, block: suspend () -> T): Job =
        viewModelScope.launch(coroutineContext) { liveData.postValue(block()) }
}
