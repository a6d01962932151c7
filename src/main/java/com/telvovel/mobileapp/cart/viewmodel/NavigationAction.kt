package com.telvovel.mobileapp.cart.viewmodel

internal sealed class NavigationAction {
    /**
     * message may be null, so handlers must show the error without text.
     */
    data class ShowApplyCouponDialogError(val message: String?) : NavigationAction()
    object DismissApplyCouponDialog : NavigationAction()
}
