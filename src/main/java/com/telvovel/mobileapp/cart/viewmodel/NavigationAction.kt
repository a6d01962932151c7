/*
 * Coupon dialog navigation events: show an error with a possibly null message, or dismiss the
 * dialog.
 */
package com.telvovel.mobileapp.cart.viewmodel

sealed class NavigationAction {
    data class ShowApplyCouponDialogError(val message: String?) : NavigationAction()
    object DismissApplyCouponDialog : NavigationAction()
}
