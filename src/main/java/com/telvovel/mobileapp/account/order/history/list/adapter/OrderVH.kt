/*
 * Binds one order row of the order history list. It reads the order from the adapter item, shows
 * the formatted date and order number, and fills a nested vertical list of packages through a new
 * OrderPackagesAdapter that receives the item, final-sale and package click callbacks. It colors a
 * side strip from the order's status style and wires the details button to pass on the order uuid.
 * OrderState maps status keys to colors, and any key it does not match falls back to the completed
 * color.
 */
package com.telvovel.mobileapp.account.order.history.list.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.list.decoration.OrderListItemDecoration
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderHistoryUtils
import com.telvovel.opcart.commons.domain.model.order.OrderItem

class OrderVH(
    itemView: View,
    private val picturesManager: PicturesManager,
    private val onOrderItemClicked: (OrderItem) -> Unit,
    private val onFinalSaleClicked: (() -> Unit),
    private val onPackageInfoClicked: (String, String) -> Unit,
    private val onPackageTitleClicked: (String, String) -> Unit,
    private val onViewDetailsListener: (orderUuid: String) -> Unit
) : OrdersListAdapter.ViewHolder<OrdersListAdapter.AdapterItem>(itemView) {

    private val context: Context get() = itemView.context

    private val date: TextView = itemView.findViewById(R.id.tv_order_date)
    private val number: TextView = itemView.findViewById(R.id.tv_order_number)
    private val packages: RecyclerView = itemView.findViewById(R.id.rv_packages)
    private val indicator: View = itemView.findViewById(R.id.v_strip)
    private val viewDetailsBtn: View = itemView.findViewById(R.id.btn_view_details)

    override fun bind(item: OrdersListAdapter.AdapterItem) {
        // The cast throws if the adapter binds any other AdapterItem subtype here, so this holder
        // must only receive order items.
        val order = (item as OrdersListAdapter.AdapterItem.OrderAdapterItem).order
        val date = OrderHistoryUtils.FROM_DATE_FORMAT.parse(order.parentOrder.orderDate)
        // The date text is only set when parsing yields a non-null result.
        date?.let { this.date.text = OrderHistoryUtils.TO_DATE_FORMAT.format(it) }
        this.number.text = order.parentOrder.orderNumberFormatted
        // A new layout manager and adapter are set on every bind, so a recycled row shows the
        // packages of the order now bound.
        packages.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        packages.adapter = OrderPackagesAdapter(
            order, picturesManager,
            onOrderItemClicked, onFinalSaleClicked, onPackageInfoClicked, onPackageTitleClicked
        )
        // Decorations stay on the RecyclerView across rebinds, so without this check every bind
        // would add another one.
        if (packages.itemDecorationCount == 0) {
            packages.addItemDecoration(OrderListItemDecoration(context))
        }
        indicator.setBackgroundColor(ContextCompat.getColor(context,
            when (order.orderStatusStyle) {
                OrderState.ATTENTION.key -> OrderState.ATTENTION.colorRes
                OrderState.PROCESSING.key -> OrderState.PROCESSING.colorRes
                else -> OrderState.COMPLETED.colorRes
            }))
        // The listener is replaced on each bind, so it captures the uuid of the current row's
        // order.
        viewDetailsBtn.setOnClickListener { onViewDetailsListener.invoke(order.parentOrder.orderUuid) }
    }

    enum class OrderState(@ColorRes val colorRes: Int, val key: String) {
        ATTENTION(R.color.attention_orange, "attention"),
        PROCESSING(R.color.green, "processing"),
        COMPLETED(R.color.progress_indicator_grey, "completed")
    }
}
