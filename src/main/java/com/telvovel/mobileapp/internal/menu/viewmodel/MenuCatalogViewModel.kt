/*
 * Shared base for menu catalog view models that turns a typed query into catalog suggestions.
 * Setting search posts the text into _search, and searched is a 500 ms debounce of that LiveData
 * mapped to a search call. Suggestions land in searchItems and failures in the inherited error
 * LiveData. Subclasses supply scope(), which is sent with every query.
 */
package com.telvovel.mobileapp.internal.menu.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.model.catalog.Suggest
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.utility.debounce

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * Catalog search view model
 *
 *
 */
abstract class MenuCatalogViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val repository: CatalogRepository,

    ) : BaseViewModelKt(coroutineDispatcher, config) {

    private val _search: MutableLiveData<CharSequence?> = MutableLiveData(null)
    private val searchItems: MutableLiveData<List<Suggest>> = MutableLiveData()
    var search: CharSequence?
        get() = _search.value
        set(query) {
            // postValue applies asynchronously, so reading search right after setting it can still
            // return the previous query.
            _search.postValue(query)
        }

    abstract fun scope(): String

    fun searchItems(): LiveData<List<Suggest>> {
        return searchItems
    }

    private fun performSearch(query: String) {
        // Each call launches its own coroutine, and a success replaces the whole searchItems list.
        viewModelScope.launch(coroutineContext) {
            val httpResult = repository.search(query, scope())
            if (httpResult is Resource.Failure) {
                error.postValue(httpResult.exception)
            } else if (httpResult is Resource.Success) {
                searchItems.postValue(httpResult.value)
            }
        }
    }   

    /**
     * A LiveData map only runs while searched has an active observer, so no search is started
     * unless something observes it.
     */
    val searched = debounce(_search, 500L).map { query ->
        if (query != null && !query.isBlank()) {
            performSearch(query.toString())
        }
        // Emits true when a search was started and false for null or blank text such as "   ".
        return@map !(query == null || query.isBlank())
    }
}
