/*
 * Defines the fixed set of navigation events from order details: two carry data, an exception or a
 * product URI, and three are singleton dialog requests.
 */
package com.telvovel.mobileapp.account.order.history.details.viewmodel

import android.net.Uri

/**
 * Sealed class represents any navigation action from order details.
 */
sealed class NavigationAction {
    data class ShowCheckStatusError(val exception: Exception) : NavigationAction()
    data class NavigateToProductDetails(val url: Uri) : NavigationAction()
    object ShowReplaceSuccessDialog : NavigationAction()
    object ShowReplaceFailureDialog : NavigationAction()
    object ShowDismissFailureDialog : NavigationAction()
}
