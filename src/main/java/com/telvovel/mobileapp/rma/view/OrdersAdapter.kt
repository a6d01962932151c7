/*
 * Shows orders in a spinner by letting ArrayAdapter inflate its standard simple_spinner_item row
 * and then overwriting that row's text with the description built by the owning OrdersSpinnerView,
 * so the closed spinner and its drop-down list use the same wording.
 */
package com.telvovel.mobileapp.rma.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.telvovel.opcart.commons.domain.model.order.Order

internal class OrdersAdapter(
  private val spinnerContext: Context,
  private val spinnerView: OrdersSpinnerView
) : ArrayAdapter<Order>(spinnerContext, android.R.layout.simple_spinner_item) {

  /**
   * If the item is null or the row is not a TextView, the row keeps the text the superclass set.
   */
  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = super.getDropDownView(position, convertView, parent)
    return view.apply {
      getItem(position)?.let { order ->
        (this as? TextView)?.apply {
          text = spinnerView.orderToString(spinnerContext, order)
        }
      }
    }
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val view = super.getView(position, convertView, parent)
    return view.apply {
      getItem(position)?.let { order ->
        (this as? TextView)?.apply {
          text = spinnerView.orderToString(spinnerContext, order)
        }
      }
    }
  }
}
