/*
 * Spinner for picking an order. The adapter is created the first time it is touched, which is when
 * init passes it to setAdapter. setOrders appends orders to it, and the adapter calls back into
 * orderToString to label each row.
 */
package com.telvovel.mobileapp.rma.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter

import com.app.telvovel.R
import com.app.telvovel.views.dropdown.AbstractSpinnerView
import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils
import com.telvovel.opcart.commons.utility.getFormattedPrice

internal class OrdersSpinnerView(context: Context, attrs: AttributeSet) :
  AbstractSpinnerView<Order>(context, attrs) {

  private val orderAdapter: ArrayAdapter<Order> by lazy { OrdersAdapter(context, this) }

  init {
    setAdapter(orderAdapter)
  }

  /**
   * addAll appends without clearing, so passing the same list twice shows each order twice.
   */
  fun setOrders(list: List<Order>) {
    orderAdapter.addAll(list)
  }

  /**
   * Fills rmaOrderDescriptionShort with the parent order's formatted number, its formatted date
   * and the formatted grand total.
   */
  internal fun orderToString(context: Context, order: Order): CharSequence {
    // No grand total yields null, which the price formatter accepts
    val grandTotal = order.parentOrder.totals.firstOrNull { it.isGrandTotal }
    return context.getString(
      R.string.rmaOrderDescriptionShort,
      order.parentOrder.orderNumberFormatted,
      OpDateUtils.formatDate(OpDateUtils.date(order.parentOrder.orderDate)),
      grandTotal.getFormattedPrice()
    )
  }
}
