/*
 * View holder for the list's loading row. It is typed on the adapter's base AdapterItem, so bind
 * accepts any item.
 */
package com.telvovel.mobileapp.account.order.history.list.adapter

import android.view.View

/**
 * The row at the end of the order list shown while the next page loads; it holds no data.
 */
class LoadingVH(itemView: View) : OrdersListAdapter.ViewHolder<OrdersListAdapter.AdapterItem>(itemView) {

    /**
     * The item is ignored; the row shows only what its item view already holds.
     */
    override fun bind(item: OrdersListAdapter.AdapterItem) {
        // Nothing to bind
    }
}
