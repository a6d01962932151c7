/*
 * Closed set of navigation events: only the product details event carries data, a Uri, while the
 * three dialog events are singletons, so a when can cover every case.
 */
package com.telvovel.mobileapp.account.order.history.list.viewmodel

import android.net.Uri

sealed class NavigationAction {
    data class NavigateToProductDetails(val url: Uri) : NavigationAction()

    object ShowReplaceSuccessDialog : NavigationAction()
    object ShowReplaceFailureDialog : NavigationAction()
    object ShowDismissFailureDialog : NavigationAction()
}
