/*
 * Loads and publishes an account's order history for a list screen. load fetches the first page of
 * orders and the pending replacement offers in parallel, then posts them as one list with the
 * offers first. loadNextPage posts each later page on its own on ordersPage, so the observer has
 * to append it. changeSort, reload and loadNextPage set the shared offset, sort and canLoadMore
 * before fetching. Replacement-offer clicks call the repository, reload on success and emit
 * one-shot navigation actions wrapped in Event.
 */
package com.telvovel.mobileapp.account.order.history.list.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper
import com.telvovel.mobileapp.account.order.history.list.adapter.OrdersListAdapter.AdapterItem
import com.telvovel.mobileapp.account.order.history.list.fragment.SortBy
import com.telvovel.mobileapp.internal.utils.Event
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.datastore.api.Resource
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.repository.catalog.CatalogRepository
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.legacy.models.banners.Banner

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrdersListViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    configurationRepository: ConfigurationRepository,
    sharedPrefsDataStore: SharedPrefsDataStore,
    private val mainDispatcher: CoroutineDispatcher,
    private val customerRepository: CustomerRepository,
    private val catalogRepository: CatalogRepository,
    private val orderReplacementHelper: OrderReplacementHelper
) : BaseViewModelKt(coroutineDispatcher, configurationRepository, sharedPrefsDataStore) {

    /**
     * Paging offset passed to ordersList; changeSort and reload reset it to 0, and loadNextPage
     * takes the caller's value as it is.
     */
    private var offset = 0
    private var sort: String = SortBy.ORDER_DATE.option
    /**
     * Only a next page that comes back empty clears this flag. While it is false, loadNextPage
     * returns at once; load itself never changes it.
     */
    private var canLoadMore = true
    /**
     * Holds the whole first page, offers included, and replaces the previous contents each time
     * load succeeds.
     */
    private val _orders = MutableLiveData<List<AdapterItem>>()
    val orders: LiveData<List<AdapterItem>>
        get() = _orders
    /**
     * Holds only the most recent extra page, not the running total.
     */
    private val _ordersPage = MutableLiveData<List<AdapterItem>>()
    val ordersPage: LiveData<List<AdapterItem>>
        get() = _ordersPage
    private val _banners = MutableLiveData<List<Banner>>()
    val banners: LiveData<List<Banner>>
        get() = _banners
    private val _hasOrderRepair = MutableLiveData<Boolean>()
    val hasOrderRepair: LiveData<Boolean>
        get() = _hasOrderRepair

    private val _navigationActions = MutableLiveData<Event<NavigationAction>>()
    val navigationActions: LiveData<Event<NavigationAction>> get() = _navigationActions

    /**
     * The first page and the banners are fetched in separate coroutines, so either may finish
     * first.
     */
    init {
        load()
        viewModelScope.launch(coroutineContext) {
            // On failure an empty list is posted so the banner observer still gets a value; any
            // other Resource state leaves banners unchanged.
            when (val bannersResource = catalogRepository.banners("/my-account/order-history")) {
                is Resource.Failure -> _banners.postValue(emptyList())
                is Resource.Success -> _banners.postValue(bannersResource.value)
                else -> Unit
            }
        }
    }

    /**
     * Resets the paging state so a new sort starts from the top: after paging to offset 40, a sort
     * change requests offset 0 again and re-enables paging.
     */
    fun changeSort(sort: String) {
        this.offset = 0
        this.sort = sort
        this.canLoadMore = true
        load()
    }

    fun loadNextPage(offset: Int) {
        if (!canLoadMore) return
        // The offset is stored before the request and is kept even if the request fails. This path
        // does not toggle loading.
        this.offset = offset

        viewModelScope.launch(coroutineContext) {
            when (val ordersResource = customerRepository.ordersList(sort, offset)) {
                is Resource.Failure -> error.postValue(ordersResource.exception)
                is Resource.Success -> {
                    val orders = ordersResource.value
                    // An empty page ends paging until changeSort or reload resets canLoadMore.
                    canLoadMore = orders.isNotEmpty()
                    _ordersPage.postValue(orders.map { AdapterItem.OrderAdapterItem(it) })
                }
                else -> Unit
            }
        }
    }

    fun reload() {
        offset = 0
        canLoadMore = true
        load()
    }

    /**
     * The callback runs only on success and is switched to mainDispatcher, so it can touch UI. A
     * failure posts to error instead, and loading is cleared in both cases.
     */
    fun retrieveOrderByUuid(orderUuid: String, onOrderLoaded: ((Order) -> Unit)? = null) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            when (val orderResponse = customerRepository.orderById(orderUuid)) {
                is Resource.Failure -> error.postValue(orderResponse.exception)
                is Resource.Success -> {
                    withContext(mainDispatcher) {
                        onOrderLoaded?.invoke(orderResponse.value)
                    }
                }
                else -> Unit
            }
            loading.postValue(false)
        }
    }

    fun onOrderReplacementItemClick(url: String) {
        val uri = Uri.parse(url)
        // Wrapping the action in Event lets each click trigger navigation only once, even if the
        // observer resubscribes.
        _navigationActions.postValue(Event(NavigationAction.NavigateToProductDetails(uri)))
    }

    fun onOrderReplacementReplaceClick(offerUuid: String) {
        // On success the list is reloaded so the approved offer is refreshed, then the success
        // dialog is requested.
        resource(
            block = { customerRepository.approveReplacementOffer(offerUuid) },
            onSuccess = {
                reload()
                _navigationActions.postValue(Event(NavigationAction.ShowReplaceSuccessDialog))
            },
            onFailure = {
                _navigationActions.postValue(Event(NavigationAction.ShowReplaceFailureDialog))
            }
        )
    }

    fun onOrderReplacementDismissClick(offerUuid: String) {
        // Unlike approval, a successful refusal only reloads and shows no dialog.
        resource(
            block = { customerRepository.refuseReplacementOffer(offerUuid) },
            onSuccess = {
                reload()
            },
            onFailure = {
                _navigationActions.postValue(Event(NavigationAction.ShowDismissFailureDialog))
            }
        )
    }

    /**
     * coroutineScope waits for both async requests. Only one error is posted, and an orders
     * failure takes priority over an offers failure. If the orders fail, _orders keeps its old
     * value even when the offers succeed. If only the offers fail, the orders are shown without
     * offers.
     */
    private fun load() {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            try {
                coroutineScope {
                    val replacementOffersResourceDeferred = async(coroutineDispatcher) { customerRepository.ordersReplacementOffers() }
                    val ordersResourceDeferred = async(coroutineDispatcher) { customerRepository.ordersList(sort, offset) }

                    val replacementOffersResource = replacementOffersResourceDeferred.await()
                    val ordersResource = ordersResourceDeferred.await()

                    if (ordersResource is Resource.Failure) {
                        error.postValue(ordersResource.exception)
                    } else if (replacementOffersResource is Resource.Failure) {
                        error.postValue(replacementOffersResource.exception)
                    }

                    if (ordersResource is Resource.Success) {
                        val ordersAdapterItems = ordersResource.value.map { AdapterItem.OrderAdapterItem(it) }
                        val replaceViewList = if (replacementOffersResource is Resource.Success) {
                            orderReplacementHelper.toOrderReplacementViewStates(replacementOffersResource.value)
                                .map { orderReplacement ->
                                    AdapterItem.OrderReplacementAdapterItem(orderReplacement)
                                }
                        } else {
                            emptyList()
                        }

                        // Offers go ahead of the orders: for example, 2 offers and 10 orders give
                        // 12 items, with the offers at positions 0 and 1.
                        val ordersWithOrderReplacements = replaceViewList + ordersAdapterItems
                        _orders.postValue(ordersWithOrderReplacements)
                    }
                }
            } finally {
                // Runs in finally so loading is cleared even when a request throws or the scope is
                // cancelled.
                loading.postValue(false)
            }
        }
    }
}
