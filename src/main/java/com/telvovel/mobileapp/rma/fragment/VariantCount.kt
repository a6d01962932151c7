/*
 * Pairs an order item with a count and is parcelable, so it can be passed between components.
 */
package com.telvovel.mobileapp.rma.fragment

import android.os.Parcelable
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class VariantCount(
    val variant: OrderItem,
    val count: Int
) : Parcelable
