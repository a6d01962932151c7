/*
 * Displays a paged order history as a RecyclerView list that mixes order rows and
 * replacement-offer rows, with an optional repair warning as the first row and an optional loading
 * row as the last. The adapter position maps to the item index through getActualPosition, and
 * onCreateViewHolder, onBindViewHolder and getItemViewType all use that mapping. The two boolean
 * flags decide the row count, which row types appear and which positions have an item behind them.
 * Callers feed data through set, add and showOrderRepairWarning, and clicks are passed back out
 * through the constructor lambdas.
 */
package com.telvovel.mobileapp.account.order.history.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.view.OrderRepairWarningView
import com.telvovel.mobileapp.account.order.history.view.OrderReplacementView
import com.telvovel.mobileapp.account.order.history.view.OrderReplacementViewState
import com.telvovel.opcart.android.base.adapter.BaseAdapterKt
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderItem

/**
 * Each lambda is called from a view holder click, so the caller decides what happens on a click.
 */
class OrdersListAdapter(
    val orders: List<AdapterItem>,
    val picturesManager: PicturesManager,
    private val onOrderItemClicked: (OrderItem) -> Unit,
    private val onFinalSaleClicked: () -> Unit,
    private val onPackageInfoClicked: (String, String) -> Unit,
    private val onPackageTitleClicked: (String, String) -> Unit,
    private val onViewDetailsListener: (String) -> Unit,
    private val onOrderReplacementItemClickListener: (String) -> Unit,
    private val onOrderReplacementReplaceClickListener: (OrderReplacementViewState) -> Unit,
    private val onOrderReplacementDismissClickListener: (OrderReplacementViewState) -> Unit,
) : BaseAdapterKt<OrdersListAdapter.AdapterItem, OrdersListAdapter.ViewHolder<in OrdersListAdapter.AdapterItem>>() {

    /**
     * When true, one extra row is counted at the end for the loading indicator. Assigning it
     * directly does not notify the RecyclerView; add and set change it as part of updating the
     * items.
     */
    var shouldDisplayLoader = false

    /**
     * When true, position 0 is the warning row and every item moves down by one position.
     */
    var shouldDisplayOrderRepairWarning = false
    /**
     * Holds the order number and the before-date, in that order. These are read only when a
     * warning view holder is created.
     */
    var orderRepairWarningData: Pair<String, String> = "" to ""
    private var onOrderRepairWarningTakeActionClicked: (() -> Unit)? = null
    private var onOrderRepairWarningHelpCenterClicked: (() -> Unit)? = null

    /**
     * Hands the constructor list to the base adapter so that get and the base item count see it
     * from the start.
     */
    init {
        items = orders
    }

    /**
     * Example: with 3 items and both flags true, the count is 5. Position 0 is the warning,
     * positions 1 to 3 are the items and position 4 is the loader.
     */
    override fun getItemCount() =
        super.getItemCount() + (if (shouldDisplayLoader) 1 else 0) + (if (shouldDisplayOrderRepairWarning) 1 else 0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<AdapterItem> {
        // Each branch produces a differently typed holder, and all of them are cast to
        // ViewHolder<AdapterItem> so the RecyclerView can pass any item to bind.
        return parent.context.let { context ->
            with(LayoutInflater.from(context)) {
                when (viewType) {
                    // The four replacement callbacks receive an adapter position and must convert
                    // it with getActualPosition before looking up the item. Clicks arriving while
                    // the row is detached report NO_POSITION and are ignored.
                    VIEW_TYPE_ORDER_REPLACEMENT -> {
                        OrderReplacementVH(
                            view = (inflate(R.layout.row_orders_list_order_replacement_item, parent, false) as OrderReplacementView)
                                .also { view -> view.init(picturesManager) },
                            onOrderReplacementSoldByItemClickListener = { position ->
                                if (position != RecyclerView.NO_POSITION) {
                                    (get(getActualPosition(position)) as AdapterItem.OrderReplacementAdapterItem?)
                                        ?.let { orderReplacementItem ->
                                            orderReplacementItem.orderReplacementViewState.source.url.let { url ->
                                                if (!url.isNullOrEmpty()) {
                                                    // Only a non-empty source URL is forwarded. A null
                                                    // or empty URL makes the click do nothing.
                                                    onOrderReplacementItemClickListener(url)
                                                }
                                            }
                                        }
                                }
                            },
                            onOrderReplacementReplaceItemClickListener = { position ->
                                if (position != RecyclerView.NO_POSITION) {
                                    (get(getActualPosition(position)) as AdapterItem.OrderReplacementAdapterItem?)
                                        ?.let { orderReplacementItem ->
                                            orderReplacementItem.orderReplacementViewState.replacement.url.let { url ->
                                                if (!url.isNullOrEmpty()) {
                                                    // Uses the same outward callback as the source
                                                    // click, but passes the replacement's URL.
                                                    onOrderReplacementItemClickListener(url)
                                                }
                                            }
                                        }
                                }
                            },
                            onOrderReplacementReplaceClickListener = { position ->
                                if (position != RecyclerView.NO_POSITION) {
                                    (get(getActualPosition(position)) as AdapterItem.OrderReplacementAdapterItem?)
                                        ?.let { orderReplacementItem ->
                                            onOrderReplacementReplaceClickListener(orderReplacementItem.orderReplacementViewState)
                                        }
                                }
                            },
                            onOrderReplacementDismissClickListener = { position ->
                                if (position != RecyclerView.NO_POSITION) {
                                    (get(getActualPosition(position)) as AdapterItem.OrderReplacementAdapterItem?)
                                        ?.let { orderReplacementItem ->
                                            onOrderReplacementDismissClickListener(orderReplacementItem.orderReplacementViewState)
                                        }
                                }
                            }
                        )
                    }
                    // The warning view is built in code rather than inflated. Its text and click
                    // handlers are fixed at creation, because onBindViewHolder never binds this
                    // row.
                    VIEW_TYPE_ORDER_REPAIR_WARNING -> {
                        val (orderNumber, beforeDate) = orderRepairWarningData
                        OrderRepairWarningView(context, orderNumber, beforeDate).apply {
                            onTakeActionClick = onOrderRepairWarningTakeActionClicked
                            onHelpCenterClick = onOrderRepairWarningHelpCenterClicked
                        }.let { view -> OrderRepairWarningVH(view) }
                    }
                    // The loading row has no item and is never bound.
                    VIEW_TYPE_LOADING -> {
                        LoadingVH(
                            inflate(
                                R.layout.row_loading_indicator_transparent,
                                parent,
                                false
                            )
                        )
                    }
                    VIEW_TYPE_ORDER -> {
                        inflate(R.layout.row_orders_list_order_item, parent, false)
                            .let {
                                OrderVH(
                                    it,
                                    picturesManager,
                                    onOrderItemClicked,
                                    onFinalSaleClicked,
                                    onPackageInfoClicked,
                                    onPackageTitleClicked,
                                    onViewDetailsListener
                                )
                            }
                    }
                    else -> throw IllegalArgumentException("Invalid viewType in OrdersListAdapter")
                } as ViewHolder<AdapterItem>
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder<in AdapterItem>, position: Int){
        if ((position == itemCount - 1 && shouldDisplayLoader).not()
            && (position == 0 && shouldDisplayOrderRepairWarning).not()) {
            // Rows for the loader and the warning carry no item, so bind runs only for item rows.
            // A null from get means the positions and the list are out of step, and this throws
            // instead of binding nothing.
            holder.bind(get(getActualPosition(position)) ?: throw IllegalStateException("OrdersListAdapter item is null"))
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The warning is checked first, so if both flags are set, position 0 is always the
        // warning, even when the list has no items.
        if (position == 0 && shouldDisplayOrderRepairWarning) {
            return VIEW_TYPE_ORDER_REPAIR_WARNING
        }
        if (position == itemCount - 1 && shouldDisplayLoader) {
            return VIEW_TYPE_LOADING
        }
        // The check is exhaustive over the sealed AdapterItem plus null. Adding a subclass forces
        // a new view type here.
        return when (get(getActualPosition(position))) {
            is AdapterItem.OrderAdapterItem -> VIEW_TYPE_ORDER
            is AdapterItem.OrderReplacementAdapterItem -> VIEW_TYPE_ORDER_REPLACEMENT
            null -> throw IllegalStateException("OrdersListAdapter item is null")
        }
    }

    /**
     * Replacing the whole list also hides the loader, so a fresh first page does not show a
     * trailing spinner until add is called.
     */
    fun set(items: List<AdapterItem>) {
        shouldDisplayLoader = false
        this.items = items
    }

    fun add(orders: List<AdapterItem>) {
        // An empty page hides the loader, which signals that there is nothing more to load. A
        // non-empty page keeps the loader shown for the next fetch.
        shouldDisplayLoader = orders.isNotEmpty()
        _items.addAll(orders)
        // A full refresh is used because the row count changes by both the added items and the
        // loader.
        notifyDataSetChanged()
    }

    fun showOrderRepairWarning(
        orderNumber: String,
        beforeDate: String,
        onTakeActionClicked: () -> Unit,
        onHelpCenterClicked: () -> Unit,
    ) {
        // The data and callbacks are stored before notifying, so the warning holder created by the
        // refresh reads the new values.
        shouldDisplayOrderRepairWarning = true
        orderRepairWarningData = orderNumber to beforeDate
        onOrderRepairWarningTakeActionClicked = onTakeActionClicked
        onOrderRepairWarningHelpCenterClicked = onHelpCenterClicked
        notifyDataSetChanged()
    }

    // The repair warning, when shown, occupies the first row ahead of the items.
    private fun getActualPosition(position: Int): Int {
        // Example: with the warning shown, adapter position 1 maps to item 0. Without it, position
        // 1 maps to item 1.
        return position - if (shouldDisplayOrderRepairWarning) 1 else 0
    }

    /**
     * Sealed so that getItemViewType can map every item kind to a view type with no else branch.
     */
    sealed class AdapterItem {
        data class OrderAdapterItem(val order: Order) : AdapterItem()
        data class OrderReplacementAdapterItem(val orderReplacementViewState: OrderReplacementViewState) : AdapterItem()
    }

    companion object {
        /**
         * Values must stay distinct, because onCreateViewHolder chooses the holder type from them.
         */
        private const val VIEW_TYPE_ORDER = 0
        private const val VIEW_TYPE_ORDER_REPLACEMENT = 1
        private const val VIEW_TYPE_LOADING = 2
        private const val VIEW_TYPE_ORDER_REPAIR_WARNING = 3
    }

    /**
     * Each concrete holder binds one AdapterItem subtype. The in-projection in the adapter
     * signature lets the adapter pass any AdapterItem to it.
     */
    abstract class ViewHolder<T : AdapterItem>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: T)
    }
}
