package com.telvovel.mobileapp.account.order.history.details.viewmodel

import com.telvovel.mobileapp.account.order.history.view.OrderReplacementViewState
import com.telvovel.opcart.commons.domain.model.order.Order

/**
 * Model class contains order data and the list of order replacements.
 */
data class OrderData(
        val orderReplacements: List<OrderReplacementViewState>,
        val order: Order?
)
