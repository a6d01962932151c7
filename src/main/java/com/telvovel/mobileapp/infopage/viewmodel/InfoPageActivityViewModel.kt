/*
 * Fetches an info page for a URL and turns the result into a navigation event for the screen. It
 * hands the repository call and a result callback to the inherited resource helper. The loaded
 * page then reaches observers through navigationActions.
 */
package com.telvovel.mobileapp.infopage.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.model.OpInfoPage
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.utils.UtilityRepository

import kotlinx.coroutines.CoroutineDispatcher

class InfoPageActivityViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    configRepository: ConfigurationRepository,
    private val utilityRepository: UtilityRepository
) : BaseViewModelKt(coroutineDispatcher, configRepository) {


    /**
     * Private mutable backing field; observers get only the read-only LiveData view below.
     */
    private val _navigationActions = MutableLiveData<Event<NavigationAction>>()
    val navigationActions: LiveData<Event<NavigationAction>> get() = _navigationActions

    fun onInfoPageRequest(url: String) {

        resource(
            { utilityRepository.getInfoPage(url) },
            { page: OpInfoPage? -> page?.let { _navigationActions.postValue(Event(NavigationAction.ShowInfoPage(page))) } }
        )
    }
}
