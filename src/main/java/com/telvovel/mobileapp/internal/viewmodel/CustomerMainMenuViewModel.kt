/*
 * Builds the customer main-menu state from two live sources, the session's customer and the
 * fetched remote config, and publishes a new snapshot whenever either emits. Both observers are
 * attached with observeForever at construction, so they run without a lifecycle owner and are
 * detached in onCleared. Each emission launches a coroutine that reads both DAO counts and posts a
 * fresh CustomerMainMenu. The two paths can race, so whichever post arrives last wins.
 */
package com.telvovel.mobileapp.internal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.internal.menu.view.MainMenuKt.CatalogCounts
import com.telvovel.opcart.commons.data.datastore.db.BrandsDao
import com.telvovel.opcart.commons.data.datastore.db.CategoriesDao
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.legacy.models.customer.Customer
import com.telvovel.opcart.commons.session.ApplicationSession
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class CustomerMainMenuViewModel(coroutineDispatcher: CoroutineDispatcher,
                                configRepository: ConfigurationRepository,
                                applicationSession: ApplicationSession,
                                private val brandsDao: BrandsDao,
                                private val categoriesDao: CategoriesDao) :
    BaseViewModelKt(coroutineDispatcher, configRepository) {

    /**
     * Written only with postValue from coroutines; if several posts arrive before the main thread
     * runs, LiveData delivers only the last one.
     */
    private val _customerMainMenu = MutableLiveData<CustomerMainMenu>()

    // Kept as Observer instances so the same objects can be removed in onCleared
    private val customerObserver: Observer<Customer?> = Observer(createCustomerObserver())
    private val customerObservable: LiveData<Customer?> = applicationSession.customer

    private val configObservable = configRepository.fetch()
    private val configObserver: Observer<RemoteConfig> = Observer(createConfigObserver())

    /**
     * Property initializers and init blocks run in source order, so the customer observer is
     * attached before the config one; observeForever delivers an already-held value at once.
     */
    init {
        customerObservable.observeForever(customerObserver)
    }

    init {
        configObservable.observeForever(configObserver)
    }

    val customerMainMenu: LiveData<CustomerMainMenu>
        get() = _customerMainMenu

    override fun onCleared() {
        customerObservable.removeObserver(customerObserver)
        configObservable.removeObserver(configObserver)
        super.onCleared()
    }

    private fun createCustomerObserver(): (Customer?) -> Unit {
        return { customer: Customer? ->
            viewModelScope.launch(coroutineContext) {
                // This path receives only the customer, so it asks the repository for config here;
                // the config path reuses its emitted value instead.
                val config = configurationRepository.config()
                val counts = CatalogCounts()
                counts.brands = brandsDao.count()
                counts.categories = categoriesDao.count()

                _customerMainMenu.postValue(CustomerMainMenu(customer = customer,
                    isWishlistEnabled = config.isWishlistEnabled,
                    isCancelOrderEnabled = config.isCancelOrderEnabled,
                    isRmaEnabled = config.isRmaEnabled,
                    counts = counts))
            }
        }
    }

    private fun createConfigObserver(): (RemoteConfig) -> Unit {
        return { config: RemoteConfig ->
            viewModelScope.launch(coroutineContext) {
                val counts = CatalogCounts()
                counts.brands = brandsDao.count()
                counts.categories = categoriesDao.count()

                // Reads the customer's current value, which is null until the session has emitted,
                // so the snapshot then carries a null customer.
                _customerMainMenu.postValue(CustomerMainMenu(customer = customerObservable.value,
                    isWishlistEnabled = config.isWishlistEnabled,
                    isCancelOrderEnabled = config.isCancelOrderEnabled,
                    isRmaEnabled = config.isRmaEnabled,
                    counts = counts))
            }
        }
    }
}
