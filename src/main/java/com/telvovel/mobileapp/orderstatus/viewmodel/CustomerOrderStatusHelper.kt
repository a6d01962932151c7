/*
 * Picks the next screen for a signed-in customer's order status request. A request without lookup
 * data goes to order history, and a failed lookup goes to not-found. A found order goes to
 * customer details when its email matches the session customer's email. Otherwise it goes to guest
 * details when either ID flag is set, and to not-found when neither is.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.session.ApplicationSession

import javax.inject.Inject

class CustomerOrderStatusHelper @Inject constructor(private val applicationSession: ApplicationSession) :
    OrderStatusHelper {

    override fun withoutOrderNumberAndZipCodeAction(): NavigationAction.CustomerOrderHistory {
        return NavigationAction.CustomerOrderHistory
    }

    override fun orderStatusSuccessAction(
        order: Order?,
        foidRequired: Boolean,
        idRequired: Boolean
    ): NavigationAction {
        // A successful lookup with no order body is treated like a missing order.
        if (order == null)
            return NavigationAction.CustomerOrderNotFound
        // An empty order email never matches, so an order with no email and a customer with no
        // email still fall through to the guest or not-found branches.
        val orderEmail = order.parentOrder.email
        // The session customer can be null, which leaves customerEmail null and the match false.
        // For example, order email "a@x" with no customer and idRequired true gives
        // GuestOrderDetails; with both flags false it gives CustomerOrderNotFound.
        val customer = applicationSession.customer.value
        val customerEmail = customer?.email
        // Orders not placed under the signed-in customer's email open as guest orders only when an ID is required
        return if (orderEmail.isNotEmpty() && orderEmail == customerEmail) {
            NavigationAction.CustomerOrderDetails(order, foidRequired, idRequired)
        } else if (foidRequired || idRequired) {
            NavigationAction.GuestOrderDetails(order, foidRequired, idRequired)
        } else {
            NavigationAction.CustomerOrderNotFound
        }
    }

    /**
     * Always returns not-found, ignoring the order number, zip code and exception.
     */
    override fun orderStatusFailureAction(
        orderNumber: String,
        zipCode: String,
        e: Exception
    ): NavigationAction.CustomerOrderNotFound {
        return NavigationAction.CustomerOrderNotFound
    }
}
