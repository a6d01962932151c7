/*
 * Closed set of navigation events a home view model can emit; one carries a customer id.
 */
package com.telvovel.mobileapp.home.viewmodel

sealed class NavigationAction {
    object NavigateToWishlist : NavigationAction()
    object NavigateToCommunicationPreferencesSuccessValidation : NavigationAction()
    data class ShowLoginDialogAndMoveCartToWishlist(val customerId: String) : NavigationAction()
}
