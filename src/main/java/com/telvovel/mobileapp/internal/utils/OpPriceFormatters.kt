/*
 * Turns filter price bounds and order summary values into display strings using PRICE_FORMAT.
 */
package com.telvovel.mobileapp.internal.utils

import com.telvovel.mobileapp.catalog.product.list.FilterData
import com.telvovel.opcart.commons.domain.model.cart.OrderSummaryItem
import com.telvovel.opcart.commons.utility.PRICE_FORMAT

fun FilterData.toPriceRange(): String =
    when {
        // Any bound at or below 0.009 counts as unset, so min 5 with max 0.005 shows only the min,
        // and two unset bounds give an empty string.
        minPrice > 0.009f && maxPrice > 0.009f ->
            PRICE_FORMAT.format(minPrice) + " - " + PRICE_FORMAT.format(maxPrice)
        minPrice > 0.009f && maxPrice <= 0.009f ->
            PRICE_FORMAT.format(minPrice)
        minPrice <= 0.009f && maxPrice > 0.009f ->
            PRICE_FORMAT.format(maxPrice)
        else -> ""
    }

fun OrderSummaryItem?.getPrice(): String =
    if (this == null) PRICE_FORMAT.format(0L)
    else PRICE_FORMAT.format(value)
