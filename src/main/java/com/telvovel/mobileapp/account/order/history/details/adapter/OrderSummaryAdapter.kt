/*
 * Binds each order total to a two-text row. The title is the total's text plus a colon, and the
 * value is its formatted price. Credits and coupons, shipping, the grand total and all other
 * totals each get their own typeface and colors.
 */
package com.telvovel.mobileapp.account.order.history.details.adapter

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.app.telvovel.R
import com.telvovel.opcart.android.base.adapter.SimpleAdapterKt
import com.telvovel.opcart.commons.domain.model.order.Total
import com.telvovel.opcart.commons.utility.toPrice

internal class OrderSummaryAdapter(
    totals: List<Total>,
) : SimpleAdapterKt<Total>(
    R.layout.row_order_summary,
    { item ->
        val viewHolder = this
        /**
         * The bind lambda runs with the view holder as its receiver, so itemView here is the row
         * being bound.
         */
        val title: TextView = viewHolder.itemView.findViewById(R.id.tv_summary_title)
        val value: TextView = viewHolder.itemView.findViewById(R.id.tv_summary_value)

        title.text = "${item.text}:"
        value.text = item.value.toPrice()

        /**
         * Every branch sets typeface and color on both views, because a reused row would otherwise
         * keep the styling of its previous item. Credits and coupons are tested first, so a total
         * flagged as both coupon and shipping gets the green value.
         */
        if (item.isCredits || item.isCoupon) {
            title.setTypeface(null, Typeface.NORMAL)
            title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.middle_gray))

            value.setTypeface(null, Typeface.NORMAL)
            value.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.green))
        } else if (item.isShipping) {
            title.setTypeface(null, Typeface.NORMAL)
            title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.middle_gray))

            if (item.isZero) {
                // This overwrites the price set above, so a zero shipping total reads as the free
                // label in bold while a nonzero one keeps its price.
                value.setText(R.string.free)
                value.setTypeface(null, Typeface.BOLD)
            } else {
                value.setTypeface(null, Typeface.NORMAL)
            }
            value.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.dark_blue))
        } else {
            if (item.isGrandTotal) {
                title.setTypeface(null, Typeface.BOLD)
                title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.black))
                value.setTypeface(null, Typeface.BOLD)
                value.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.price_red))
            } else {
                title.setTypeface(null, Typeface.NORMAL)
                title.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.middle_gray))
                value.setTypeface(null, Typeface.NORMAL)
                value.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, R.color.black))
            }
        }
    },
    list = totals
)
