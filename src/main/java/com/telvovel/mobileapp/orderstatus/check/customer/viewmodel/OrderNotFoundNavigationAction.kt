/*
 * Sealed set of destinations for the order-not-found screen, of which only contact us exists.
 */
package com.telvovel.mobileapp.orderstatus.check.customer.viewmodel

/**
 * Where the order-not-found screen sends the customer: the contact us dialog.
 */
sealed class OrderNotFoundNavigationAction {
    object NavigateToContactUs : OrderNotFoundNavigationAction()
}
