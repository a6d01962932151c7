/*
 * Lists the actions that can be shown for an order history entry, each pairing a drawable icon
 * with a string title resource.
 */
package com.telvovel.mobileapp.account.orders.adapter

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.app.telvovel.R

enum class OrderHistoryAction(@DrawableRes val icon: Int, @StringRes val title: Int) {
    TRACK_PACKAGE(R.drawable.ic_track_action, R.string.track_package),
    /**
     * RETURN and VIEW_RETURN_STATUS use the same icon and differ only by their title.
     */
    RETURN(R.drawable.ic_return_action, R.string.return_),
    VIEW_RETURN_STATUS(R.drawable.ic_return_action, R.string.view_return_status),
    CANCEL_ORDER(R.drawable.ic_cancel_icon, R.string.cancel_order),
    REPORT_DAMAGE(R.drawable.ic_report_damage, R.string.report_damage),
    VIEW_ORDER(R.drawable.ic_view_order_action, R.string.view_details),
    WRITE_REVIEW(R.drawable.ic_star_action, R.string.write_a_product_review),
    BUY_PRODUCT_AGAIN(R.drawable.ic_cart_action, R.string.buy_this_product_again),
}
