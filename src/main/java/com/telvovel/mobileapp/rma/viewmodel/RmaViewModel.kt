/*
 * Drives the return (RMA) flow for an order. It looks up an order's return data through
 * RmaRepository, decides which order-history actions to offer, fetches return methods, submits the
 * return and exposes each result as LiveData. Calls share state through fields. loadOrder,
 * validateOrder or getRmaOrderAdditionalInformation fill rmaOrder (and loadOrder also sets order).
 * getReturnReasons stores returnItems. requestRma needs rmaOrder and selectedReturnMethod.
 * resendEmail, getDetailedInstructions and getRmaItems read the status that requestRma or
 * loadRmaStatus posts. Each remote call goes through the inherited resource helper, with the
 * repository call as block and an onSuccess callback that posts the result.
 */
package com.telvovel.mobileapp.rma.viewmodel

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics
import com.telvovel.mobileapp.account.orders.adapter.OrderHistoryAction
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModelKt
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.ReturnItem
import com.telvovel.opcart.commons.domain.model.order.ReturnMethod
import com.telvovel.opcart.commons.domain.model.order.RmaStatus
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository
import com.telvovel.opcart.commons.domain.repository.customer.CustomerRepository
import com.telvovel.opcart.commons.domain.repository.order.RmaRepository
import com.telvovel.opcart.commons.session.ApplicationSession

import kotlinx.coroutines.CoroutineDispatcher

class RmaViewModel(
    coroutineDispatcher: CoroutineDispatcher,
    config: ConfigurationRepository,
    private val rmaRepository: RmaRepository,
    private val customerRepository: CustomerRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val session: ApplicationSession
) : BaseViewModelKt(coroutineDispatcher, config) {

    /**
     * Set only by loadOrder. loadRmaStatus and getRmaItems read it directly, and resendEmail and
     * getDetailedInstructions fall back to it when rmaOrder is empty, so those paths need
     * loadOrder to have run first.
     */
    lateinit var order: Order
    lateinit var orderId: String

    /**
     * The item that loadOrder found by uuid, or null when the order has no such item.
     */
    var variant: OrderItem? = null
    private val _rmaOrder = MutableLiveData<Order>()
    val rmaOrder: LiveData<Order> get() = _rmaOrder

    private val _orderHistory = MutableLiveData<List<Order>>()
    val orderHistory: LiveData<List<Order>> get() = _orderHistory

    private val _rmaReturnMethods = MutableLiveData<List<ReturnMethod>>()
    val rmaReturnMethods: LiveData<List<ReturnMethod>> get() = _rmaReturnMethods

    private val _rmaStatus = MutableLiveData<RmaStatus>()
    val rmaStatus: LiveData<RmaStatus> get() = _rmaStatus

    /**
     * Written by getReturnReasons, then sent by requestRma and summarised in its analytics event.
     */
    var returnItems = listOf<ReturnItem>()
    /**
     * Read only as the "partial" flag of the analytics event in requestRma.
     */
    var partialRma = false
    private val _rmaEmailResend = MutableLiveData<Boolean>()
    val rmaEmailResend: LiveData<Boolean> get() = _rmaEmailResend
    /**
     * Status id used by loadRmaStatus; it stays 0 until a caller sets it.
     */
    var rmaId: Int = 0
    /**
     * requestRma does nothing while this is null.
     */
    var selectedReturnMethod: ReturnMethod? = null

    private val _rmaDetailedInstructions = MutableLiveData<String>()
    val rmaDetailedInstructions: LiveData<String> get() = _rmaDetailedInstructions

    internal val _historyActions = MutableLiveData<List<OrderHistoryAction>>()
    val historyActions: LiveData<List<OrderHistoryAction>> get() = _historyActions

    /**
     * When the uuid matches no item, only the loading flag is cleared and historyActions is never
     * posted.
     */
    fun loadOrder(order: Order, itemUuid: String) {
        this.order = order
        val orderItem = order.findOrderItem(itemUuid)
        variant = orderItem
        if (orderItem == null) {
            loading.postValue(false)
        } else {
            loadRmaOrder(order, orderItem)
        }
    }

    private fun loadRmaOrder(order: Order, variant: OrderItem) {
        val list = prepareList()
        // With RMA disabled, or when the lookup fails, the three return-related actions are
        // dropped and no per-item check is made.
        if (remoteConfig.isRmaEnabled) {
            resource(
                block = {
                    rmaRepository.rmaOrder(order.parentOrder.seOrderNumber, order.parentOrder.email)
                },
                onSuccess = { existingOrder ->
                    _rmaOrder.postValue(existingOrder)
                    var show = true
                    if (variant.rmaRequestId == 0) {
                        // An item with no return request yet (rmaRequestId 0) loses
                        // VIEW_RETURN_STATUS. show starts true, which means removeRma strips
                        // RETURN and REPORT_DAMAGE. Example: the item is delivered with
                        // returnableQuantity 2, so show becomes false and both actions stay. With
                        // a nonzero rmaRequestId, show stays true, so the status action stays and
                        // the return actions go.
                        list.remove(OrderHistoryAction.VIEW_RETURN_STATUS)
                        existingOrder?.let {
                            // Only the first delivered package is checked; an order with no
                            // delivered packages has nothing to return. Any returnable quantity of
                            // this item means the return action stays, so show becomes false.
                            for (item in it.parentOrder.deliveredPackages.firstOrNull()?.items.orEmpty()) {
                                if (item.uuid == variant.uuid && item.returnableQuantity > 0) {
                                    show = false
                                }
                            }
                        }
                    }
                    if (existingOrder != null && !existingOrder.parentOrder.hasCancelableItems) {
                        // CANCEL_ORDER is dropped only when the lookup returned an order with
                        // nothing cancelable; a null result keeps it.
                        list.remove(OrderHistoryAction.CANCEL_ORDER)
                    }
                    _historyActions.postValue(if (show) removeRma(list) else list)
                },
                onFailure = {
                    list.remove(OrderHistoryAction.VIEW_RETURN_STATUS)
                    _historyActions.postValue(removeRma(list))
                }
            )
        } else {
            list.remove(OrderHistoryAction.VIEW_RETURN_STATUS)
            _historyActions.postValue(removeRma(list))
        }
    }

    /**
     * Looks the order up by shipping zip code when there is an address, else by email, whereas
     * loadRmaOrder always uses email. onSuccess runs only after the result is posted, and no
     * failure callback is given.
     */
    fun getRmaOrderAdditionalInformation(order: Order, onSuccess: () -> Unit) {
        resource(
            block = {
                rmaRepository.rmaOrder(
                    order.parentOrder.seOrderNumber,
                    order.parentOrder.shippingAddress?.zipCode ?: order.parentOrder.email
                )
            },
            onSuccess = {
                setRmaOrder(it)
                onSuccess()
            },
        )
    }

    /**
     * postValue updates rmaOrder.value later on the main thread, so a read right after this call
     * can still see the previous order.
     */
    fun setRmaOrder(order: Order?) {
        _rmaOrder.postValue(order)
    }

    /**
     * Guest lookup by order number and zip code. The order is posted even if it is then rejected.
     * It passes only if the first delivered package holds an item with returnableQuantity above 0.
     * Example: quantities 0 and 1 pass, while all zeros or no delivered package post the error.
     */
    fun validateOrder(orderNumber: String, zip: String, onSuccess: () -> Unit) {
        resource(
            block = {
                rmaRepository.rmaOrder(orderNumber, zip)
            },
            onSuccess = { order ->
                setRmaOrder(order)
                var show = false
                order?.let {
                    for (item in it.parentOrder.deliveredPackages.firstOrNull()?.items.orEmpty()) {
                        if (item.returnableQuantity > 0) {
                            show = true
                        }
                    }
                }
                if (show) {
                    onSuccess()
                } else {
                    error.postValue(Exception("Returns are not possible for this order"))
                }
            }
        )
    }

    /**
     * Gives the same list loadRmaOrder posts when RMA is off: every action except TRACK_PACKAGE,
     * VIEW_RETURN_STATUS, RETURN and REPORT_DAMAGE.
     */
    fun actionsWithoutRma(): List<OrderHistoryAction> {
        val list = prepareList()
        list.remove(OrderHistoryAction.VIEW_RETURN_STATUS)
        return removeRma(list)
    }


    fun loadOrderHistory() {
        // Guests have no order history, so no request is made for them.
        if (!session.isCustomer) return
        resource(
            block = {
                rmaRepository.orders()
            },
            onSuccess = {
                _orderHistory.postValue(it)
            }
        )
    }

    /**
     * The items are stored before rmaOrder is checked, so requestRma gets them even when no
     * methods could be fetched. The lookup uses the original order number, not seOrderNumber.
     */
    fun getReturnReasons(returnItems: List<ReturnItem>) {
        this.returnItems = returnItems
        rmaOrder.value?.let {
            resource(
                block = {
                    rmaRepository.returnMethods(it.parentOrder.seOriginalOrderNumber.toString(), returnItems)
                },
                onSuccess = {
                    _rmaReturnMethods.postValue(it)
                }
            )
        }
    }

    fun requestRma() {
        // Both a looked-up order and a chosen method are required before submitting.
        if (rmaOrder.value == null || selectedReturnMethod == null) return
        rmaOrder.value?.let {
            resource(
                block = {
                    rmaRepository.completeRma(
                        it.parentOrder.seOrderNumber,
                        it.parentOrder.shippingAddress?.zipCode ?: it.parentOrder.email,
                        selectedReturnMethod!!.id,
                        returnItems
                    )
                },
                onSuccess = { status ->
                    firebaseAnalytics.logEvent("rma", Bundle().apply {
                        putBoolean("partial", partialRma)
                        putString("order", it.parentOrder.seOrderNumber)
                        // Reasons are joined with joinToString's default ", " separator, and an
                        // item without a reason counts as "Unknown".
                        putString("reasons", returnItems.joinToString { reason -> reason.reason?.internalName ?: "Unknown" })
                        // The title's text parts are joined with spaces; the value is null if the
                        // method was cleared before the call returned.
                        putString("method", selectedReturnMethod?.title?.joinToString(" ") { print -> print.text })
                    })
                    _rmaStatus.postValue(status)
                }
            )
        }
    }

    /**
     * Does nothing until a status has been posted, and the status must carry an rmaId.
     */
    fun resendEmail(email: String) {
        val order = rmaOrder.value ?: order
        val rmaStatus = _rmaStatus.value
        rmaStatus?.let {
            resource(
                block = {
                    rmaRepository.resendRmaEmail(order.parentOrder.seOrderNumber, it.rmaId!!, email)
                },
                onSuccess = {
                    _rmaEmailResend.postValue(it)
                }
            )
        }
    }

    fun getDetailedInstructions() {
        val order = rmaOrder.value ?: order
        val rmaStatus = _rmaStatus.value
        rmaStatus?.let {
            resource(
                block = {
                    rmaRepository.detailedInstructions(order.parentOrder.seOrderNumber, it.rmaId!!)
                },
                onSuccess = {
                    _rmaDetailedInstructions.postValue(it)
                }
            )
        }
    }

    /**
     * Reads both order and rmaId, so loadOrder must have run and rmaId must be set before this
     * call.
     */
    fun loadRmaStatus() {
        resource(
            block = {
                rmaRepository.rmaStatus(order.parentOrder.seOrderNumber, rmaId)
            },
            onSuccess = {
                _rmaStatus.postValue(it)
            }
        )
    }

    /**
     * Matches the first delivered package's items to the status items by SKU and overwrites each
     * match's quantity with the returned quantity. Example: package items A (quantity 3) and B,
     * with status item A quantity 1, give [A with quantity 1]. The items are changed in place on
     * order, and the result is empty when there is no status or the package has no items.
     */
    fun getRmaItems(): List<OrderItem> {
        val rmaStatus = _rmaStatus.value
        rmaStatus?.let {
            val items = order.parentOrder.deliveredPackages[0].items
            if (!items.isNullOrEmpty()) {
                val skus = rmaStatus.rmaItems.map { rma -> rma.sku }
                val result = items.filter { item -> skus.contains(item.sku) }
                result.forEach { item ->
                    rmaStatus.rmaItems.firstOrNull { rma -> rma.sku == item.sku }?.let { rma ->
                        item.quantity = rma.quantity
                    }
                }
                return result
            }
        }
        return listOf()
    }

    /**
     * Removes the two return-starting actions in place and returns the same list instance.
     */
    internal fun removeRma(list: MutableList<OrderHistoryAction>): MutableList<OrderHistoryAction> {
        list.remove(OrderHistoryAction.RETURN)
        list.remove(OrderHistoryAction.REPORT_DAMAGE)
        return list
    }

    /**
     * Builds a new list on each call, so removals by one caller never touch another's list.
     */
    private fun prepareList(): MutableList<OrderHistoryAction> {
        return OrderHistoryAction.values().toMutableList().apply {
            remove(OrderHistoryAction.TRACK_PACKAGE)
        }
    }
}
