/*
 * Closed set of destinations the order status flow can emit. Customer and guest branches each
 * carry their own payload. Data classes compare by value, so two lookups with equal inputs give
 * equal actions.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import com.telvovel.opcart.commons.domain.model.order.Order

sealed class NavigationAction {
    data class CustomerOrderDetails(
        val order: Order,
        val foidRequired: Boolean = false,
        val idRequired: Boolean = false
    ) : NavigationAction()

    /**
     * Singleton objects, because these destinations need no data.
     */
    object CustomerOrderNotFound : NavigationAction()
    object CustomerOrderHistory : NavigationAction()

    data class GuestOrderDetails(
        val order: Order,
        val foidRequired: Boolean = false,
        val idRequired: Boolean = false
    ) : NavigationAction()

    /**
     * Both fields default to null; the guest helper builds it with no arguments, giving an empty
     * form.
     */
    data class GuestCheckOrderStatus(
        val orderNumber: String? = null,
        val zipCode: String? = null
    ) : NavigationAction()

    data class GuestCheckOrderStatusShowingError(
        val orderNumber: String,
        val zipCode: String,
        val exception: Exception
    ) : NavigationAction()
}
