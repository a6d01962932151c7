/*
 * Backs the order details screen: it fetches banners at creation, chooses how to get the order
 * from the fragment args given to setArgs, and publishes results through LiveData streams the
 * fragment observes. The order is fetched by UUID for a customer, fetched by order number and zip
 * code for a guest, or taken directly from the args. In every path the replacement offers are then
 * fetched and posted together with the order as OrderData. Approving or refusing a replacement
 * triggers a reload that follows the same path the args chose, and one-shot outcomes such as
 * dialogs and navigation are wrapped in Event.
 */
package com.telvovel.mobileapp.account.order.history.details.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telvovel.mobileapp.account.order.history.OrderReplacementHelper
import com.telvovel.mobileapp.account.order.history.details.fragment.CustomerOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.GuestOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.OrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderCustomerOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.WithOrderGuestOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.WithoutOrderCustomerOrderDetailsFragmentArgs
import com.telvovel.mobileapp.account.order.history.details.fragment.WithoutOrderGuestOrderDetailsFragmentArgs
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
import kotlinx.coroutines.launch

/**
 * ViewModel for order details screen.
 *
 * @property customerRepository customer repository
 * @property catalogRepository catalog repository
 *
 * @property args order details fragment args passed from history screen
 * @property guestOrderNumberAndZipCode guest order number and zip code for reloading
 * @property banners banners live data
 * @property isEmailSentEvent is email was sent event request
 * @property orderData order data live data
 * @property navigationActions navigation actions live data
 * @property documentsRequired documents required live data
 *
 * @constructor Creates view model with repositories.
 */
class OrderDetailsViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    configurationRepository: ConfigurationRepository,
    sharedPrefsDataStore: SharedPrefsDataStore,
    private val customerRepository: CustomerRepository,
    private val catalogRepository: CatalogRepository,
    private val orderReplacementHelper: OrderReplacementHelper
) : BaseViewModelKt(coroutineDispatcher, configurationRepository, sharedPrefsDataStore) {

    /**
     * Kept from the first setArgs call. reloadOrderData branches on its type, and while it is
     * null, reloads do nothing.
     */
    private var args: OrderDetailsFragmentArgs? = null
    /**
     * Last order number and zip code used for a guest lookup. It is overwritten on every guest
     * load, so after a different order is checked, reloads fetch that order. It stays null for
     * guest args that already carry an order.
     */
    private var guestOrderNumberAndZipCode: Pair<String, String>? = null

    private val _banners = MutableLiveData<List<Banner>>()
    val banners: LiveData<List<Banner>> = _banners
    private val _isEmailSentEvent = MutableLiveData<Event<Boolean>>()
    val isEmailSentEvent: LiveData<Event<Boolean>> = _isEmailSentEvent
    private val _orderData = MutableLiveData<OrderData>()
    val orderData: LiveData<OrderData> = _orderData
    private val _navigationActions = MutableLiveData<Event<NavigationAction>>()
    val navigationActions: LiveData<Event<NavigationAction>> = _navigationActions
    /**
     * Posted only when the args carry an order and at least one of the document flags is true.
     */
    private val _documentsRequired = MutableLiveData<RequiredDocuments>()
    val documentsRequired: LiveData<RequiredDocuments> = _documentsRequired

    init {
        viewModelScope.launch(coroutineContext) {
            // Banners for the order-history path. A failure posts an empty list so observers still
            // get a value, and any other resource state posts nothing.
            when (val resource = catalogRepository.banners("/my-account/order-history")) {
                is Resource.Failure -> _banners.postValue(emptyList())
                is Resource.Success -> _banners.postValue(resource.value)
                else -> Unit
            }
        }
    }


    /**
     * Sets order details fragment args to determine what order should be loaded and displayed.
     * Should be called only once immediately upon fragment creation.
     */
    fun setArgs(args: OrderDetailsFragmentArgs) {
        // Later calls are ignored, so only the first args decide which order is loaded and how
        // reloads work.
        if (this.args == null) {
            this.args = args
            when (args) {
                is WithoutOrderCustomerOrderDetailsFragmentArgs -> {
                    loadCustomerOrderData(args.orderUuid)
                }
                is WithoutOrderGuestOrderDetailsFragmentArgs -> {
                    guestOrderNumberAndZipCode = args.orderNumber to args.zipCode
                    loadGuestOrderData(args.orderNumber, args.zipCode)
                }
                is WithOrderCustomerOrderDetailsFragmentArgs -> {
                    // Args that already carry an order show it immediately, with no network fetch
                    // of the order itself.
                    setupOrderArgs(args.order, args.foidRequired, args.idRequired)
                }
                is WithOrderGuestOrderDetailsFragmentArgs -> {
                    setupOrderArgs(args.order, args.foidRequired, args.idRequired)
                }
            }
        }
    }

    /**
     * Event fired when check different order button is clicked.
     */
    fun onCheckDifferentOrderClick(orderNumber: String, zipCode: String) {
        // This also replaces the stored guest number and zip code, so later reloads target this
        // order.
        loadGuestOrderData(orderNumber, zipCode)
    }

    /**
     * Event fired when send to email button is clicked.
     */
    fun onSendInvoiceToEmailClick() {
        // Without a loaded order, no request is sent and no event is posted.
        val orderUuid = orderData.value?.order?.parentOrder?.orderUuid ?: return
        viewModelScope.launch(coroutineContext) {
            when (customerRepository.sendInvoiceToEmail(orderUuid)) {
                is Resource.Success -> _isEmailSentEvent.postValue(Event(true))
                is Resource.Failure -> _isEmailSentEvent.postValue(Event(false))
                else -> Unit
            }
        }
    }

    /**
     * Event fired when some [OrderReplacementViewState] item is clicked.
     */
    fun onOrderReplacementItemClick(url: String) {
        _navigationActions.postValue(Event(
            NavigationAction.NavigateToProductDetails(Uri.parse(url))
        ))
    }

    /**
     * Event fired when some [OrderReplacementViewState] replace button is clicked.
     */
    fun onOrderReplacementReplaceClick(offerUuid: String) {
        // On success the order is reloaded before the success dialog is posted. A failure posts
        // only the failure dialog and leaves the order data unchanged.
        resource(
            block = { customerRepository.approveReplacementOffer(offerUuid) },
            onSuccess = {
                reloadOrderData()
                _navigationActions.postValue(Event(NavigationAction.ShowReplaceSuccessDialog))
            },
            onFailure = {
                _navigationActions.postValue(Event(NavigationAction.ShowReplaceFailureDialog))
            }
        )
    }

    /**
     * Event fired when some [OrderReplacementViewState] dismiss button is clicked.
     */
    fun onOrderReplacementDismissClick(offerUuid: String) {
        resource(
            block = { customerRepository.refuseReplacementOffer(offerUuid) },
            onSuccess = { reloadOrderData() },
            onFailure = {
                _navigationActions.postValue(Event(NavigationAction.ShowDismissFailureDialog))
            }
        )
    }

    /**
     * Refreshes the order after a replacement offer changes. Customer args re-fetch by the current
     * order's UUID. Guest args re-fetch by the stored number and zip code, or, when none is
     * stored, refresh only the replacement offers of the order already shown.
     */
    private fun reloadOrderData() {
        when (val args = this.args) {
            is CustomerOrderDetailsFragmentArgs -> {
                // With no loaded order there is no UUID, so nothing is reloaded.
                val orderUuid = _orderData.value?.order?.parentOrder?.orderUuid ?: return
                loadCustomerOrderData(orderUuid)
            }
            is GuestOrderDetailsFragmentArgs -> {
                val orderNumberAndZipCode = guestOrderNumberAndZipCode ?: run {
                    _orderData.value?.order?.let { loadOrderReplacements(it) }
                    return
                }
                loadGuestOrderData(orderNumberAndZipCode.first, orderNumberAndZipCode.second)
            }
            null -> Unit
        }
    }

    private fun loadCustomerOrderData(orderUuid: String) =
        loadOrderData {
            customerRepository.orderById(orderUuid)
        }

    private fun loadGuestOrderData(orderNumber: String, zipCode: String) {
        guestOrderNumberAndZipCode = orderNumber to zipCode
        loadOrderData {
            customerRepository.orderStatus(orderNumber, zipCode)
        }
    }

    /**
     * Shared fetch path for both lookup kinds. loading is raised before the call and lowered in
     * finally, so it is cleared even if the getter throws or the coroutine is cancelled. A failure
     * posts a check-status error and leaves the previous order data in place.
     */
    private fun loadOrderData(orderGetter: suspend () -> Resource<Order>) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            try {
                when (val resource = orderGetter()) {
                    is Resource.Failure -> {
                        _navigationActions.postValue(
                            Event(NavigationAction.ShowCheckStatusError(resource.exception))
                        )
                    }
                    is Resource.Success -> {
                        val order = resource.value
                        // A successful response with no order posts OrderData with an empty
                        // replacement list and a null order, skipping the replacement request that
                        // needs the order's UUID.
                        if (order != null) loadOrderReplacementsAndPostOrderData(order)
                        else _orderData.postValue(OrderData(emptyList(), order))
                    }
                    else -> Unit
                }
            } finally {
                loading.postValue(false)
            }
        }
    }

    private fun setupOrderArgs(order: Order, foidRequired: Boolean, idRequired: Boolean) {
        // The order is posted first with no replacements, so the screen can render before the
        // offers arrive. loadOrderReplacements then posts it again with them.
        _orderData.postValue(OrderData(emptyList(), order))
        // Example: foidRequired false and idRequired true posts RequiredDocuments with the order's
        // seOrderNumber and both flags, while both false posts nothing.
        if (foidRequired || idRequired) {
            _documentsRequired.postValue(
                RequiredDocuments(order.parentOrder.seOrderNumber, foidRequired, idRequired)
            )
        }
        loadOrderReplacements(order)
    }

    /**
     * Runs the replacement fetch in its own coroutine with its own loading flag, for callers that
     * already hold an order.
     */
    private fun loadOrderReplacements(order: Order) {
        viewModelScope.launch(coroutineContext) {
            loading.postValue(true)
            try {
                loadOrderReplacementsAndPostOrderData(order)
            } finally {
                loading.postValue(false)
            }
        }
    }

    /**
     * Posts the order exactly once per call, whatever the offers request returns. A failure also
     * posts a check-status error, and the order is shown with an empty replacement list, as it is
     * for any state other than success or failure.
     */
    private suspend fun loadOrderReplacementsAndPostOrderData(order: Order) {
        val orderUuid = order.parentOrder.orderUuid
        val orderReplacementViewStates = when (val resource = customerRepository.orderReplacementOffers(orderUuid)) {
            is Resource.Failure -> {
                _navigationActions.postValue(
                    Event(NavigationAction.ShowCheckStatusError(resource.exception))
                )
                emptyList()
            }
            is Resource.Success -> orderReplacementHelper.toOrderReplacementViewStates(resource.value)
            else -> emptyList()
        }
        _orderData.postValue(OrderData(orderReplacementViewStates, order))
    }
}
