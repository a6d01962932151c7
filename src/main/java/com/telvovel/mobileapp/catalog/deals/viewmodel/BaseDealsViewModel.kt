/*
 * Shared base for deals screens: it keeps a one-second tick counter that views observe through
 * tick() to drive deal countdowns, and it holds the site-wide banner LiveData that subclasses
 * fill. Each subclass supplies its own reloadDeals().
 */
package com.telvovel.mobileapp.catalog.deals.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.banners.Banner

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.launch

abstract class BaseDealsViewModelKt(coroutineDispatcher: CoroutineDispatcher, configRepository: ConfigurationRepository) : BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Emits Unit every 1000 ms; the loop in init consumes it until onCleared cancels it.
     */
    private val ticker: ReceiveChannel<Unit> = ticker(delayMillis = 1000)
    private val timer = MutableLiveData<Long>(0)

    protected val siteWideBanner = MutableLiveData<Resource<List<Banner>>>()

    abstract fun reloadDeals()

    init {
        // Counts elapsed seconds for the deal countdowns
        viewModelScope.launch {
             for (event in ticker) {
                 // Starts from 0 and adds one per tick, so after 5 ticks tick() holds 5.
                 val value = timer.value ?: 0L

                 timer.postValue(value + 1)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Cancelling the channel ends the for loop in the init coroutine.
        ticker.cancel()
    }

    fun siteWideBanner(): LiveData<Resource<List<Banner>>> {
        return siteWideBanner
    }

    fun tick(): LiveData<Long> {
        return timer
    }
}
