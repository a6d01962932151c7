/*
 * Shows one suborder as a header with its formatted order number and a vertical list of its
 * packages. When the suborder has totals, it also shows a summary list under a title. The layout
 * is inflated once at construction. Each setOrder call builds fresh adapters from the suborder and
 * passes the caller's click callbacks straight to the package adapter.
 */
package com.telvovel.mobileapp.account.order.history.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.telvovel.R
import com.telvovel.mobileapp.account.order.history.details.adapter.OrderDetailsAdapter
import com.telvovel.mobileapp.account.order.history.details.adapter.OrderSummaryAdapter
import com.telvovel.mobileapp.account.order.history.details.decoration.OrderDetailsItemsDecoration
import com.telvovel.mobileapp.internal.view.gone
import com.telvovel.mobileapp.internal.view.visible
import com.telvovel.opcart.android.base.manager.PicturesManager
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.Suborder

class OrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The four child lookups are lazy, so each resolves on first use and must not be read before
     * init adds the layout.
     */
    private val orderNumber: TextView by lazy { findViewById(R.id.tv_order_number) }
    private val packages: RecyclerView by lazy { findViewById(R.id.rv_order_packages) }
    private val orderSummaryTitle: TextView by lazy { findViewById(R.id.tv_order_summary) }
    private val orderSummary: RecyclerView by lazy { findViewById(R.id.rv_order_summary) }

    init {
        // The layout is inflated without attaching and then added with addView; the layout-manager
        // lines below read lazy children, which is why they come after addView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_details, this, false)
        addView(view)
        packages.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        packages.addItemDecoration(OrderDetailsItemsDecoration(context))
        orderSummary.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun setOrder(
        suborder: Suborder,
        picturesManager: PicturesManager,
        onItemClicked: (OrderItem) -> Unit,
        onItemArrowClicked: (OrderItem) -> Unit,
        onFinalSaleClicked: () -> Unit,
        onStatusTooltipClicked: (String?, String) -> Unit,
        onVisitCarrierListener: (String) -> Unit
    ) {
        orderNumber.text = suborder.orderNumberFormatted
        // A new adapter replaces any earlier one on each call, so repeated calls show only the
        // latest suborder.
        packages.adapter = OrderDetailsAdapter(
            order = suborder,
            picturesManager = picturesManager,
            onItemClicked = onItemClicked,
            onItemArrowClicked = onItemArrowClicked,
            onFinalSaleClicked = onFinalSaleClicked,
            onStatusTooltipClicked = onStatusTooltipClicked,
            onVisitCarrierListener = onVisitCarrierListener
        )
        // When the totals list is empty, both the summary title and its list are hidden rather
        // than shown empty.
        if (suborder.totals.isNotEmpty()) {
            orderSummary.adapter = OrderSummaryAdapter(suborder.totals)
            orderSummaryTitle.visible()
            orderSummary.visible()
        } else {
            orderSummaryTitle.gone()
            orderSummary.gone()
        }
    }
}
