/*
 * Fetches the HTML of one help-center page for the given URL and exposes it as a state flow,
 * turning failures into one-shot navigation actions. The fetch starts as soon as the view model is
 * built and runs on the injected dispatcher. The content stays null until a successful result with
 * a value arrives. Repository Failure results and thrown exceptions both become ShowError actions,
 * and thrown ones are also recorded to Crashlytics.
 */
package com.telvovel.mobileapp.helpcenter.viewmodel

import androidx.lifecycle.viewModelScope

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.helpcenter.HelpCenterRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

class HelpCenterHtmlPageVM(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val helpCenterRepository: HelpCenterRepository,
    private val url: String
) : BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Eagerly starts collecting in viewModelScope right away, so the single repository call
     * happens at construction rather than on first subscription, and null is the initial "not
     * loaded" value.
     */
    val content: StateFlow<String?> = flow { emit(helpCenterRepository.pageContent(url)) }
        .onEach {
            when (it) {
                is Resource.Failure -> emitShowErrorAction(it.exception)
                else -> {/* NO-OP */
                }
            }
        }
        .map { pageContent ->
            if (pageContent is Resource.Success) {
                // A Success whose value is null also yields null, the same as a failure.
                pageContent.value?.htmlContent
            } else {
                null
            }
        }
        .onStart {
            loading.postValue(true)
        }
        .catch {
            // Catches exceptions thrown upstream (the fetch, onEach, map, onStart), then the flow
            // completes and content keeps its last value, null here.
            FirebaseCrashlytics.getInstance().recordException(it)
            emitShowErrorAction(it)
            loading.postValue(false)
        }
        .flowOn(coroutineDispatcher)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * CONFLATED means that while nobody collects, only the newest undelivered action is kept and
     * earlier ones are dropped.
     */
    private val _navigationActions = Channel<NavigationAction>(Channel.CONFLATED)
    val navigationActions: Flow<NavigationAction> = _navigationActions.receiveAsFlow()

    private fun emitShowErrorAction(exception: Throwable) {
        // On a conflated channel trySend does not suspend, and its result is ignored.
        _navigationActions.trySend(NavigationAction.ShowError(exception))
    }

    sealed class NavigationAction {
        data class ShowError(val exception: Throwable) : NavigationAction()
    }
}
