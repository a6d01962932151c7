/*
 * Extension functions that turn prices on catalog, cart, checkout and order models into US-dollar
 * display strings, or into localized labels when a number should not be shown. Most of them share
 * the US-locale formatters declared below. Many compare amounts against EPSILON so that near-zero
 * float values are treated as no price. Product-level functions test status flags in a fixed
 * `when` order, so the first matching flag wins and the numeric price is formatted only when none
 * applies. An empty string means there is nothing to display.
 */
package com.telvovel.opcart.commons.utility

import android.content.Context
import android.text.TextUtils
import com.telvovel.opcart.commons.R
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.Total
import com.telvovel.opcart.commons.legacy.models.checkout.Order
import com.telvovel.opcart.commons.legacy.models.checkout.Totals
import com.telvovel.opcart.commons.legacy.models.product.Product
import com.telvovel.opcart.commons.legacy.models.product.Variant
import java.text.NumberFormat
import java.util.Locale

/**
 * Threshold for "has a price": most checks use `> EPSILON`, so 0.005f counts as no price and
 * yields "" or a label instead of "$0.01".
 */
const val EPSILON = 0.009f
/**
 * Matches what PRICE_FORMAT produces for zero. It is compared against formatted output in
 * ProductInfo.getOldPrice and returned when a string cannot be parsed.
 */
const val ZERO_PRICE = "$0.00"
/**
 * Shared integer formatter with US digit grouping, e.g. 1234 -> "1,234". toFormattedString sets
 * its fraction digits before each use.
 */
private val PRICE_INTEGER_FORMAT: NumberFormat = NumberFormat.getIntegerInstance(Locale.US)
/**
 * US currency with two decimals, e.g. 1234.5 -> "$1,234.50". Rounding to cents happens here, not
 * in the callers.
 */
val PRICE_FORMAT: NumberFormat = NumberFormat.getCurrencyInstance(Locale.US)

/** Returns previous price in StringFormat */
fun Variant.getOldPrice(): String {
    // Formats `price` as the previous price, while the checkout variant below uses `listPrice`.
    val oldPrice = if (this.price > EPSILON) {
        PRICE_FORMAT.format(this.price)
    } else {
        ""
    }
    return oldPrice
}

/** Returns previous price for the Checkout screen in StringFormat */
fun Variant.getOldPriceForCheckout(): String {
    return if (this.listPrice > EPSILON) {
        PRICE_FORMAT.format(this.listPrice)
    } else {
        ""
    }
}

/** Returns current price in StringFormat */
fun Variant.getCurrentPrice(context: Context, isRequestQuoteEnabled: Boolean = true): String {
    // Hidden segment pricing is checked before call-to-order. Only after both flags fail is a
    // positive salePrice formatted; otherwise the "free" label is shown.
    val currentPrice = when {
        this.isSegmentSalePriceHidden -> context.getString(R.string.add_to_cart_for_special_lower_price)
        this.isCallToOrder -> context.getString(
            if (isRequestQuoteEnabled) R.string.request_quote
            else R.string.call_to_order
        )
        this.salePrice > EPSILON -> {
            PRICE_FORMAT.format(this.salePrice)
        }
        else -> context.getString(R.string.free)
    }
    return currentPrice
}

/** Returns current price for the Checkout screen in StringFormat */
fun Variant.getCurrentPriceForCheckout(): String {
    // No EPSILON check, so a zero price shows as "$0.00".
    return PRICE_FORMAT.format(this.price)
}

/**
 * Falls back in order: explicit savingsText, then the save label with saveValue appended
 * unformatted, then the discount percent, e.g. percent 15 -> label + "15%".
 */
fun Variant.getSavings(context: Context): String {
    return when {
        !TextUtils.isEmpty(this.savingsText) -> this.savingsText
        !TextUtils.isEmpty(this.saveValue) -> {
            "${context.getString(R.string.save_)}${this.saveValue}"
        }
        this.discount != null -> {
            "${context.getString(R.string.save_)}${this.discount?.percent}%"
        }
        else -> ""
    }
}

fun Variant.getFormattedPricePerUom(): String {
    // A null pricePerUom yields "". Otherwise 0.25 with uomLabel "oz" gives "$0.25/oz".
    return this.pricePerUom?.let { pricePerUom ->
        val formattedPricePerUom = PRICE_FORMAT.format(pricePerUom) + "/${this.uomLabel}"
        formattedPricePerUom
    } ?: ""
}

fun Variant.getCashback(context: Context): String {
    // Cashback that is null or not above EPSILON yields "".
    return if (this.cashback?.let { it > EPSILON } == true) {
        context.getString(R.string.some_bucks, PRICE_FORMAT.format(this.cashback))
    } else {
        ""
    }
}

fun ProductInfo.getOldPrice(context: Context): String {
    val oldPrice = when {
        this.isShowAsLowAs -> {
            context.getString(R.string.as_low_as)
        }
        this.isMailInRebate -> {
            context.getString(R.string.price_after_rebate)
        }
        else -> {
            val formattedPrice = PRICE_FORMAT.format(this.listPrice)
            // A zero list price is detected on the formatted string, so any value that rounds
            // below half a cent also gives "".
            if (formattedPrice == ZERO_PRICE) {
                ""
            } else {
                formattedPrice
            }
        }
    }
    return oldPrice
}

/** Returns current price in StringFormat */
fun ProductInfo.getCurrentPrice(context: Context, isRequestQuoteEnabled: Boolean): String {
    val currentPrice = when {
        // A customizable product always shows the call-to-order label, ignoring
        // isRequestQuoteEnabled.
        this.isCustomizable -> context.getString(R.string.call_to_order)
        this.isCallToOrder -> context.getString(
            if (isRequestQuoteEnabled) R.string.request_quote
            else R.string.call_to_order
        )
        this.isSegmentSalePriceHidden -> context.getString(R.string.add_to_cart_for_special_lower_price)
        !this.isOrderable -> context.getString(R.string.currently_unavailable)
        else -> {
            // A positive `price` is preferred as the low end; otherwise minSalePrice is used.
            val minPrice = if (this.price > EPSILON) {
                this.price
            } else {
                this.minSalePrice
            }
            // The range uses minPrice as its lower bound, which can be `price`: price 12,
            // minSalePrice 10, maxSalePrice 20 -> "$12.00 — $20.00".
            if (this.maxSalePrice > this.minSalePrice) {
                "${PRICE_FORMAT.format(minPrice)} — ${PRICE_FORMAT.format(this.maxSalePrice)}"
            } else {
                PRICE_FORMAT.format(minPrice)
            }
        }
    }
    return currentPrice
}

/**
 * Same flag order as getCurrentPrice but without the customizable check, and always a single
 * price, never a range.
 */
fun ProductInfo.getCurrentPriceForCarousel(context: Context, isRequestQuoteEnabled: Boolean): String {
    val currentPrice = when {
        this.isCallToOrder -> context.getString(
            if (isRequestQuoteEnabled) R.string.request_quote
            else R.string.call_to_order
        )
        this.isSegmentSalePriceHidden -> context.getString(R.string.add_to_cart_for_special_lower_price)
        !this.isOrderable -> context.getString(R.string.currently_unavailable)
        else -> {
            val minPrice = if (this.price > EPSILON) {
                this.price
            } else {
                this.minSalePrice
            }
            PRICE_FORMAT.format(minPrice)
        }
    }
    return currentPrice
}

fun ProductInfo.getSavings(context: Context): String {
    return when {
        !TextUtils.isEmpty(this.savingsText) -> this.savingsText
        this.savePercent > 0 -> {
            val text = context.getString(if (this.isSaveExact) R.string.save else R.string.save_up_to)
            // Ten percent or more shows the percent; below that it shows saveAmount, e.g.
            // savePercent 5 and saveAmount 3 -> label + " $3.00".
            if (this.savePercent >= 10) {
                "$text ${this.savePercent}%"
            } else {
                "$text ${PRICE_FORMAT.format(this.saveAmount)}"
            }
        }
        else -> ""
    }
}

fun ProductInfo.getFormattedPricePerUom(): String {
    // Covers both bounds differing (a range with one unit label at the end), both equal, or only
    // one present. When both bounds are null the result is "".
    return if (this.minPricePerUom != null && this.maxPricePerUom != null && this.minPricePerUom != this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)} — ${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null && this.maxPricePerUom != null && this.minPricePerUom == this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null && this.maxPricePerUom == null) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom == null && this.maxPricePerUom != null) {
        "${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else {
        ""
    }
}

fun ProductInfo.getCashback(context: Context): String {
    // No threshold, so a zero cashback is still shown through the some_bucks string.
    return context.getString(R.string.some_bucks, PRICE_FORMAT.format(this.productCashback))
}

fun GridProduct.getOldPrice(context: Context): String {
    // The old price is shown only for orderable items that have one and are not call-to-order.
    // Rebate and as-low-as labels replace the number.
    return if (this.isOrderable && this.hasOldPrice() && !this.isCallToOrder) {
        when {
            this.isShowAsLowAs -> context.getString(R.string.as_low_as)
            this.isAfterRebate -> context.getString(R.string.price_after_rebate)
            else -> PRICE_FORMAT.format(this.oldPrice)
        }
    } else {
        ""
    }
}

fun GridProduct.getCurrentPrice(context: Context, isRequestQuoteEnabled: Boolean = true): String {
    return when {
        // Unavailability takes precedence over call-to-order here, the reverse of
        // ProductInfo.getCurrentPrice.
        !this.isOrderable -> context.getString(R.string.currently_unavailable)
        this.isCallToOrder -> context.getString(
            if (isRequestQuoteEnabled) R.string.request_quote
            else R.string.call_to_order
        )
        this.isSegmentSalePriceHidden -> context.getString(R.string.add_to_cart_for_special_lower_price)
        else -> PRICE_FORMAT.format(this.currentPrice)
    }
}

fun GridProduct.getSavings(context: Context): String {
    return when {
        !TextUtils.isEmpty(this.savingsText) -> {
            this.savingsText
        }
        // Savings are suppressed for items that cannot be bought at a visible price, unless
        // savingsText is set.
        this.isOrderable && !this.isCallToOrder && !this.isSegmentSalePriceHidden -> {
            if (this.savePercents == 0) {
                ""
            } else {
                val text = context.getString(if (this.isSaveExact) R.string.save else R.string.save_up_to)
                // Below ten percent, the amount is derived from the two prices: old 20 and current
                // 19 give 1.0, which is over .99 -> "$1.00". Old 20 and current 19.5 give 0.5 ->
                // "".
                val savingsAmount = this.oldPrice - this.currentPrice
                if (this.savePercents >= 10) {
                    "$text ${this.savePercents}%"
                } else if (this.savePercents < 10 && savingsAmount > .99) {
                    "$text ${PRICE_FORMAT.format(savingsAmount)}"
                } else {
                    ""
                }
            }
        }
        else -> ""
    }
}

fun GridProduct.getFormattedPricePerUom(): String {
    return if (this.minPricePerUom != null && this.maxPricePerUom != null && this.minPricePerUom != this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)} — ${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null && this.maxPricePerUom != null && this.minPricePerUom == this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null && this.maxPricePerUom == null) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom == null && this.maxPricePerUom != null) {
        "${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else {
        ""
    }
}

fun Int.toFormattedString(prefix: String = ""): String {
    // Mutates the shared formatter on each call before formatting.
    PRICE_INTEGER_FORMAT.maximumFractionDigits = 0
    return prefix + PRICE_INTEGER_FORMAT.format(this)
}

/**
 * Null yields "". A result without a leading minus gets "+", so 5f -> "+$5.00" and 0f -> "+$0.00".
 */
fun Float?.toCredits(): String {
    return this?.let {
        var result: String = PRICE_FORMAT.format(it)
        if (!result.startsWith("-")) {
            result = "+$result"
        }
        result
    } ?: ""
}

fun Float.toPrice() = PRICE_FORMAT.format(this)
fun Double.toPrice() = PRICE_FORMAT.format(this)
/**
 * toInt truncates toward zero, so 19.99f -> "$19". Values beyond the Int range clamp to
 * Int.MAX_VALUE or Int.MIN_VALUE before formatting.
 */
fun Float.toPriceWithoutDecimal() = this.toInt().toFormattedString("$")
fun Double.toPriceWithoutDecimal() = this.toInt().toFormattedString("$")

fun Float.toCashback(context: Context): String {
    // Amounts not above EPSILON give "", so callers can hide the cashback line.
    return if (this > EPSILON) {
        context.getString(R.string.some_bucks, PRICE_FORMAT.format(this))
    } else {
        ""
    }
}

/**
 * "12.5" -> "$12.50". Any string toFloat rejects, including "", returns ZERO_PRICE instead of
 * throwing.
 */
fun String.toFormattedPrice(): String {
    return try {
        val price = this.toFloat()
        price.toPrice()
    } catch (e: Exception) {
        ZERO_PRICE
    }
}

fun SavedForLaterItem.getPrice(context: Context): String {
    // Strict less-than, so a price of exactly EPSILON formats as "$0.01" rather than the free
    // label.
    if (this.price < EPSILON) {
        return context.getString(R.string.free)
    }
    return PRICE_FORMAT.format(this.price)
}

fun SavedForLaterItem.getFormattedPricePerUom(): String {
    // A per-unit price not above EPSILON yields "", e.g. 0 with label "lb" shows nothing.
    return if (this.pricePerUom > EPSILON) {
        PRICE_FORMAT.format(this.pricePerUom) + "/${this.uomLabel}"
    } else {
        ""
    }
}

// TODO: Convert the the following cashback functions to use the newly formatted function; Float.toCashback
fun ShoppingCart.getCashback(context: Context): String {
    // Null or near-zero cart cashback gives "".
    return if (this.totalCashback?.let { it > EPSILON } == true) {
        context.getString(R.string.some_bucks, PRICE_FORMAT.format(this.totalCashback))
    } else {
        ""
    }
}

fun ShoppingCart.formatRemainingStoreCredits(): String {
    // Formatted without a threshold, so zero remaining credit shows "$0.00".
    return PRICE_FORMAT.format(this.storeCreditsRemaining)
}

fun ShoppingCart.formatRemainingPromoCredits(): String {
    return PRICE_FORMAT.format(this.promoCreditsRemaining)
}

fun Order.getCashback(context: Context): String {
    // A null cashback falls through to the outer elvis; a non-null value not above EPSILON returns
    // "" inside the let.
    return this.cashback?.let {
        if (it > EPSILON) {
            context.getString(R.string.some_bucks, PRICE_FORMAT.format(it))
        } else {
            ""
        }
    } ?: ""
}

/**
 * Formats the total's value with no threshold.
 */
fun Totals.getPrice(): String {
    return PRICE_FORMAT.format(this.value)
}

/**
 * Same four-case per-unit logic as ProductInfo and GridProduct.
 */
fun Product.getFormattedPricePerUom(): String {
    return if (this.minPricePerUom != null
            && this.maxPricePerUom != null
            && this.minPricePerUom != this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)} — ${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null
            && this.maxPricePerUom != null
            && this.minPricePerUom == this.maxPricePerUom) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom != null && this.maxPricePerUom == null) {
        "${PRICE_FORMAT.format(this.minPricePerUom)}/${this.uomLabel}"
    } else if (this.minPricePerUom == null && this.maxPricePerUom != null) {
        "${PRICE_FORMAT.format(this.maxPricePerUom)}/${this.uomLabel}"
    } else {
        ""
    }
}

fun OrderItem.getFormattedPrice(): String {
    // Non-positive prices return the literal "FREE" rather than the localized free resource used
    // by SavedForLaterItem.getPrice.
    return if (this.price > EPSILON) {
        PRICE_FORMAT.format(this.price)
    } else {
        "FREE"
    }
}

fun OrderItem.getFormattedPriceForCheckout(): String {
    // Same threshold as getFormattedPrice, but a zero price shows nothing on checkout.
    return if (this.price > EPSILON) {
        PRICE_FORMAT.format(this.price)
    } else {
        ""
    }
}

fun Total?.getFormattedPrice(): String {
    // A null Total or null value formats as "$0.00".
    return PRICE_FORMAT.format(this?.value ?: 0f)
}
