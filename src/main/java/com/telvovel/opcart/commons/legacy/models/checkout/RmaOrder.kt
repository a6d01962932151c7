/*
 * Converts JSON from return-request (RMA) endpoints into order models: an order with its items and
 * return reasons, return methods with styled title and subtitle parts, an RMA status with its
 * items, and instruction text. The InputStream entry points read a JSON object, pick one top-level
 * key and pass it to the JSONObject or JSONArray converters. Each array converter maps every
 * element, drops entries that are not objects, and returns an empty list when the array is absent.
 * Order items are grouped by bundle through sortCartItems before being wrapped in a single
 * package. Required fields use hard casts, so a missing or mistyped value throws instead of
 * becoming null.
 */
package com.telvovel.opcart.commons.legacy.models.checkout

import com.telvovel.opcart.commons.domain.model.order.Order
import com.telvovel.opcart.commons.domain.model.order.OrderItem
import com.telvovel.opcart.commons.domain.model.order.Package
import com.telvovel.opcart.commons.domain.model.order.ReturnMethod
import com.telvovel.opcart.commons.domain.model.order.ReturnMethodStyle
import com.telvovel.opcart.commons.domain.model.order.RmaItem
import com.telvovel.opcart.commons.domain.model.order.RmaReturnReason
import com.telvovel.opcart.commons.domain.model.order.RmaStatus
import com.telvovel.opcart.commons.domain.model.order.Suborder
import com.telvovel.opcart.commons.domain.model.order.toAddress
import com.telvovel.opcart.commons.domain.model.order.toTotals
import com.telvovel.opcart.commons.utility.EPSILON
import com.telvovel.opcart.commons.utility.arrayOfValues
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject

import java.io.InputStream

import org.json.JSONArray
import org.json.JSONObject

/**
 * A null array gives an empty list, and non-object entries are dropped; a malformed item object
 * still throws from toRmaOrderItem.
 */
fun JSONArray?.toRmaOrders(): List<Order> {
    return this?.map { (it as? JSONObject).toRmaOrder() }?.filterNotNull() ?: emptyList()
}

fun InputStream.toRmaOrder(): Order? {
    // Only the nested "order" object is parsed, and a stream without it yields null.
    return toJsonObject()?.optJSONObject("order")?.toRmaOrder()
}

fun JSONObject?.toRmaOrder(): Order? {
    if (this == null) return null
    // Sorting keeps each bundle's members next to each other before they go into the package.
    val orderedItems = optJSONArray("items")?.map { (it as? JSONObject).toRmaOrderItem() }?.filterNotNull()?.run(::sortCartItems) ?: emptyList()
    // Every item is reported in one delivered package, and dispatched packages stay empty.
    val packages = listOf(Package("Delivered", null, orderedItems, emptyList(), emptyList(), emptyList()))
    val rmaReturnReasons = optJSONArray("return_reasons").toReturnReasons()

    // se_original_order_number is read twice: as text it falls back to "", while optLong gives 0
    // when it is missing or unparseable.
    return Order(
        parentOrder = Suborder(
            orderUuid = opt("order_uuid") as String,
            orderNumberFormatted = opt("se_original_order_number")?.toString() ?: "",
            orderDate = opt("date_added_tz") as String,
            dispatchedPackages = emptyList(),
            deliveredPackages = packages,
            shippingAddress = optJSONObject("shipping").toAddress(),
            totals = optJSONObject("totals").arrayOfValues().toTotals(),
            hasCancelableItems = false,
            email = opt("email") as String,
            seOrderNumber = opt("se_order_number") as String,
            seOriginalOrderNumber = optLong("se_original_order_number")
        ),
        childOrders = emptyList(),
        returnReasons = rmaReturnReasons
    )
}

fun JSONArray?.toReturnReasons(): List<RmaReturnReason> {
    return this?.map { (it as? JSONObject).toReturnReason() }?.filterNotNull() ?: emptyList()
}

fun JSONObject?.toRmaOrderItem(): OrderItem? {
    if (this == null) return null
    // The id is made a string so it can be compared with the '-'-split parts of a bundle option
    // value.
    val variantId: String? = opt("variant_id")?.toString()
    var isBundleParent = false
    var isBundleChild = false
    var isBundleGroupParent = false
    var bundleHash: String? = null
    optJSONArray("options")?.run {
        for (i in 0 until length()) {
            (get(i) as JSONObject).run {
                val name: String = opt("name") as String
                val value: String = opt("value") as String
                // For the value "10-20-30", variant 10 is flagged as parent and child, 30 as child
                // and group parent, and 20 as child only; all three get the bundleHash "10-20-30",
                // and if several bundle options are present, the last one wins.
                if (name == "OPBP" || name == "OPBC") {
                    // Bundle option values are variant ids joined by '-'
                    val variantIds = value.split('-')
                    if (variantIds.first() == variantId) {
                        isBundleParent = true
                        isBundleChild = true
                    } else {
                        isBundleChild = true
                        if (variantIds.last() == variantId) {
                            isBundleGroupParent = true
                        }
                    }
                    bundleHash = value
                }
            }
        }
    }
    // An explicit top-level flag takes precedence; otherwise the last property named is_final_sale
    // decides, and it counts only when its value is 1.
    val isFinalSale = if (has("is_final_sale")) {
        optBoolean("is_final_sale")
    } else {
        var finalSale = false
        optJSONArray("properties")?.run {
            for (i in 0 until length()) {
                getJSONObject(i).run {
                    if (optString("name") == "is_final_sale") {
                        finalSale = optInt("value") == 1
                    }
                }
            }
        }
        finalSale
    }

    // quantity must be exactly an Int; a missing or non-numeric price falls back to EPSILON, and
    // rmaRequestId and returnableQuantity become 0 when they are absent or not Int.
    return OrderItem(
        uuid = opt("order_product_uuid") as String,
        title = opt("name") as String,
        url = opt("product_url") as String,
        imageUrl = opt("image") as String,
        quantity = opt("quantity") as Int,
        isBundleParent = isBundleParent,
        isBundleItem = isBundleChild,
        isLastBundleItem = isBundleGroupParent,
        isFinalSale = isFinalSale,
        status = opt("shipping_status") as String,
        price = (opt("price") as? Number)?.toFloat() ?: EPSILON,
        sku = opt("sku") as String,
        isCancelable = false,
        rmaRequestId = opt("rma_request_id") as? Int ?: 0,
        returnableQuantity = opt("returnable_quantity") as? Int ?: 0,
        reasonUnreturnable = opt("reason_unreturnable") as? String,
        hash = opt("hash") as String,
        bundleHash = bundleHash
    )
}

fun JSONObject?.toReturnReason(): RmaReturnReason? {
    if (this == null) return null
    // optInt and optBoolean give 0 and false for missing keys, while the text fields stay null.
    return RmaReturnReason().apply {
        id = optInt("id")
        hide = optBoolean("hide")
        additionalCommentNeeded = optBoolean("prompt_for_details")
        forbidden = optBoolean("forbidden")
        internalName = opt("internal_name") as? String
        externalDescription = opt("external_description") as? String
        forbiddenDescription = opt("forbidden_description") as? String
    }
}

fun InputStream.toReturnMethods(): List<ReturnMethod> {
    // Only the "results" array is read, and a missing one gives an empty list.
    return toJsonObject()?.optJSONArray("results")?.toReturnMethods() ?: emptyList()
}

fun JSONArray?.toReturnMethods(): List<ReturnMethod> {
    return this?.map { (it as? JSONObject).toReturnMethod() }?.filterNotNull() ?: emptyList()
}

fun JSONObject?.toReturnMethod(): ReturnMethod? {
    if (this == null) return null
    // Missing title or sub_title arrays produce empty style lists.
    return ReturnMethod(
        id = optInt("id"),
        title = optJSONArray("title").toReturnMethodStyles(),
        subtitle = optJSONArray("sub_title").toReturnMethodStyles()
    )
}

fun JSONArray?.toReturnMethodStyles(): List<ReturnMethodStyle> {
    return this?.map { (it as? JSONObject).toReturnMethodStyle() }?.filterNotNull() ?: emptyList()
}

fun JSONObject?.toReturnMethodStyle(): ReturnMethodStyle? {
    if (this == null) return null
    // optString returns an empty string for a missing key, and quantity is null unless it is an
    // Int.
    return ReturnMethodStyle(
        text = optString("text"),
        style = optString("type"),
        quantity = opt("quantity") as? Int,
        url = opt("url") as? String
    )
}

fun InputStream.toRmaStatus(): RmaStatus? {
    // The status lives under "rma_request", and the result is null without it.
    return toJsonObject()?.optJSONObject("rma_request")?.toRmaStatus()
}

fun JSONObject?.toRmaStatus(): RmaStatus? {
    if (this == null) return null
    // Every field uses a safe cast, so absent or mistyped values become null rather than throwing.
    return RmaStatus(
        rmaId = opt("rma_id") as? Int,
        status = opt("status") as? String,
        labelLink = opt("label_link") as? String,
        rmaItems = optJSONArray("items").toRmaItems(),
        statusDescription = opt("status_detail") as? String
    )
}

fun JSONArray?.toRmaItems(): List<RmaItem> {
    return this?.map { (it as? JSONObject).toRmaItem() }?.filterNotNull() ?: emptyList()
}

fun JSONObject?.toRmaItem(): RmaItem? {
    if (this == null) return null
    // sku and quantity are required here, and a missing one throws.
    return RmaItem(
        sku = opt("sku") as String,
        quantity = opt("quantity") as Int
    )
}

fun InputStream.toRmaDetailedInstructions(): String? {
    // The result is null when "instructions" is absent or not a string.
    return toJsonObject()?.opt("instructions") as? String
}

// Groups items by bundle and puts the bundle parent first within each group
private fun sortCartItems(items: List<OrderItem>): List<OrderItem> {
    val sortedItems = arrayListOf<OrderItem>()
    val grouped = mutableMapOf<String, MutableList<OrderItem>>()

    items.forEach {
        // Unbundled items are keyed by their own hash, so each one forms a group of its own; hash
        // must be non-null, or !! throws.
        val bundleHash = it.bundleHash ?: it.hash!!
        if (grouped.containsKey(bundleHash)) {
            grouped[bundleHash]?.add(it)
        } else {
            grouped[bundleHash] = arrayListOf(it)
        }
    }

    // mutableMapOf keeps insertion order, so groups appear in the order of their first item; the
    // comparator ranks the isBundleParent item ahead of others sharing its bundleHash, and items
    // without a bundleHash compare as 0 and keep their order under the stable sort.
    grouped.values.forEach { groupItems ->
        groupItems.sortedWith(Comparator { left, right ->
            if (left.bundleHash != null && right.bundleHash != null) if (left.bundleHash == right.bundleHash) {
                if (left.isBundleParent) -1 else 1
            } else {
                0
            } else {
                0
            }
        }).run(sortedItems::addAll)
    }

    return sortedItems
}
