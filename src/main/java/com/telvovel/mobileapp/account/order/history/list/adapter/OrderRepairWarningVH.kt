package com.telvovel.mobileapp.account.order.history.list.adapter

import android.view.View

/**
 * This class represents view holder for section that warns user about
 * receiving order with an issue and suggesting him to repair it
 */
class OrderRepairWarningVH(itemView: View) : OrdersListAdapter.ViewHolder<OrdersListAdapter.AdapterItem>(itemView) {

    /**
     * The warning section is static, so the item carries no data and any AdapterItem is accepted.
     */
    override fun bind(item: OrdersListAdapter.AdapterItem) {
        // Nothing to bind
    }
}
