/*
 * Maps the no-input case, a lookup result, and a lookup failure to a NavigationAction. Customer
 * and guest implementations exist.
 */
package com.telvovel.mobileapp.orderstatus.viewmodel

import com.telvovel.opcart.commons.domain.model.order.Order

interface OrderStatusHelper {
    fun withoutOrderNumberAndZipCodeAction(): NavigationAction
    /**
     * Both flags default to false, so callers may pass only the order.
     */
    fun orderStatusSuccessAction(
        order: Order?,
        foidRequired: Boolean = false,
        idRequired: Boolean = false
    ): NavigationAction
    fun orderStatusFailureAction(orderNumber: String, zipCode: String, e: Exception): NavigationAction
}
