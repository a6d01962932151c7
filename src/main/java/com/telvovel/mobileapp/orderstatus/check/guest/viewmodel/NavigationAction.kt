/*
 * A closed set of outcomes for a guest order lookup: show the failure, or open the found order's
 * details.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.viewmodel

import com.telvovel.opcart.commons.domain.model.order.Order

sealed class NavigationAction {
  data class ShowCheckStatusError(val exception: Exception) : NavigationAction()
  data class NavigateToOrderDetails(val order: Order) : NavigationAction()
}
