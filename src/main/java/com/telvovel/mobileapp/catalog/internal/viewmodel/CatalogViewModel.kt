/*
 * Keeps a search query and a list of items as LiveData and derives filtered lists from them. Query
 * changes are debounced by 500 ms and then switched onto a mapping of items through the subclass's
 * filterByName; featuredItems narrows that result further with filterByFeatured. initItems posts
 * the list to filteredItems as well as to items, so observers get it directly and not only through
 * the debounced path.
 */
package com.telvovel.mobileapp.catalog.internal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.utility.debounce
import kotlinx.coroutines.CoroutineDispatcher

abstract class CatalogViewModel<T>(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository
) : BaseViewModelKt(coroutineDispatcher, config) {

    private val _query = MutableLiveData<CharSequence?>(null)

    /**
     * The setter posts, so the getter still returns the old query until the main thread applies
     * the new one.
     */
    var query: CharSequence?
        get() = _query.value
        set(value) = _query.postValue(value)

    val items = MutableLiveData<List<T>>()

    fun initItems(newItems: List<T>) {
        filteredItems.postValue(newItems)
        items.postValue(newItems)
    }

    abstract fun filterByName(item: T, text: CharSequence?): Boolean
    abstract fun filterByFeatured(item: T): Boolean

    val filtered = _query.debounce(500L).map { !it.isNullOrBlank() }

    // The switchMap result is mutable, so initItems can post to it directly
    val filteredItems = _query.debounce(500L)
        .switchMap { text ->
            items.map {
                // Each debounced text starts a new inner mapping, so later changes to items are
                // refiltered with the latest text.
                it.filter { filterByName(it, text) }
            }
        } as MutableLiveData<List<T>>

    val featuredItems: LiveData<List<T>> = filteredItems.map {
        it.filter(::filterByFeatured)
    }
}
