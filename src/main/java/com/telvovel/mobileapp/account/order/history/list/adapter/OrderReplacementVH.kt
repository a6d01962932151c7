/*
 * Links an OrderReplacementView's four click callbacks to adapter listeners that receive the
 * holder position, and draws a replacement item's state on bind. Listeners are set once at
 * construction, while bind may run many times as the holder is reused.
 */
package com.telvovel.mobileapp.account.order.history.list.adapter

import com.telvovel.mobileapp.account.order.history.view.OrderReplacementView

/**
 * Class describes order replacement view holder.
 * Binds order replacement view state with order replacement view.
 */
class OrderReplacementVH(
        view: OrderReplacementView,
        onOrderReplacementSoldByItemClickListener: (position: Int) -> Unit,
        onOrderReplacementReplaceItemClickListener: (position: Int) -> Unit,
        onOrderReplacementReplaceClickListener: (position: Int) -> Unit,
        onOrderReplacementDismissClickListener: (position: Int) -> Unit
) : OrdersListAdapter.ViewHolder<OrdersListAdapter.AdapterItem>(view) {

    /**
     * Each lambda reads adapterPosition when the click happens, so it reports the holder's current
     * position rather than its position at creation.
     */
    init {
        orderReplacementView.onSourceClickListener = {
            onOrderReplacementSoldByItemClickListener.invoke(adapterPosition)
        }
        orderReplacementView.onReplacementClickListener = {
            onOrderReplacementReplaceItemClickListener.invoke(adapterPosition)
        }
        orderReplacementView.onReplaceClickListener = {
            onOrderReplacementReplaceClickListener.invoke(adapterPosition)
        }
        orderReplacementView.onDismissClickListener = {
            onOrderReplacementDismissClickListener.invoke(adapterPosition)
        }
    }

    /**
     * A getter with no backing field, so the init block above can use it even though it is
     * declared later.
     */
    private val orderReplacementView
        get() = itemView as OrderReplacementView

    override fun bind(item: OrdersListAdapter.AdapterItem) {
        // Throws ClassCastException if the adapter binds any other item type to this holder.
        val orderReplacementItem = item as OrdersListAdapter.AdapterItem.OrderReplacementAdapterItem
        (itemView as OrderReplacementView).setState(orderReplacementItem.orderReplacementViewState)
    }
}
