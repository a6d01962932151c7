/*
 * Bridges the guest status dialog to the details screen by passing its callback straight to the
 * fragment's view model.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import com.telvovel.mobileapp.account.order.history.details.dialog.GuestCheckOrderStatusDialog

/**
 * Hands the order number and zip code a guest entered in GuestCheckOrderStatusDialog to the
 * details screen, which looks that order up and shows it.
 */
internal class GuestCheckOrderListener(
    private val fragment: OrderDetailsFragment,
) : GuestCheckOrderStatusDialog.Listener {

    /**
     * Both strings are forwarded exactly as entered; no check or trimming happens before
     * onCheckDifferentOrderClick.
     */
    override fun onCheckStatusClick(orderNumber: String, zipCode: String) {
        fragment.viewModel.onCheckDifferentOrderClick(orderNumber, zipCode)
    }
}
