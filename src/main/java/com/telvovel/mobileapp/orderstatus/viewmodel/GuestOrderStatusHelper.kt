/*
 * Picks the next screen for a guest's order status request. Without lookup data, or when a lookup
 * returns no order, it opens an empty order status form. A found order opens guest details, and a
 * failure reopens the form with the error.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import com.telvovel.opcart.commons.domain.model.order.Order

import javax.inject.Inject

class GuestOrderStatusHelper @Inject constructor() : OrderStatusHelper {

    override fun withoutOrderNumberAndZipCodeAction(): NavigationAction.GuestCheckOrderStatus {
        return NavigationAction.GuestCheckOrderStatus()
    }

    override fun orderStatusSuccessAction(
        order: Order?,
        foidRequired: Boolean,
        idRequired: Boolean
    ): NavigationAction {
        // A null order leads to GuestCheckOrderStatus with both fields null, the same result as
        // having no input.
        return (order?.let {
            NavigationAction.GuestOrderDetails(order, foidRequired, idRequired)
        } ?: NavigationAction.GuestCheckOrderStatus())
    }

    override fun orderStatusFailureAction(
        orderNumber: String,
        zipCode: String,
        e: Exception
    ): NavigationAction.GuestCheckOrderStatusShowingError {
        // Carries the entered order number, zip code and exception in the action.
        return NavigationAction.GuestCheckOrderStatusShowingError(orderNumber, zipCode, e)
    }
}
