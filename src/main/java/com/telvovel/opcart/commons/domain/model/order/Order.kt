/*
 * Builds order models from JSON read off an InputStream and moves them between components through
 * Android's Parcel. Parsing runs down a chain of extension functions: the stream becomes a
 * JSONObject, then Order, then Suborder, then Package, then OrderItem and Tracking. Required
 * fields are read with hard casts or `!!`, so a missing or mistyped required field throws instead
 * of returning null. An Order holds one parent Suborder and any number of child Suborders, and its
 * lookup methods search them all. createFromParcel must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

/**
 * An order is a parent Suborder plus child Suborders. returnReasons is only filled when the order
 * comes from a Parcel; the JSON parsers leave it at its empty default.
 */
data class Order(
    val parentOrder: Suborder,
    val childOrders: List<Suborder>,
    val orderStatusStyle: String? = null,
    val returnReasons: List<RmaReturnReason> = emptyList(),
    val isCancelable: Boolean = false,
    val hasCancelableItems: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Order> {
        /**
         * Reads fields in the same order writeToParcel writes them. Each list is stored as an Int
         * count followed by that many entries, and Suborder and RmaReturnReason must each consume
         * exactly the bytes their own writeToParcel produced.
         */
        override fun createFromParcel(parcel: Parcel): Order {
            val parentOrder = Suborder.CREATOR.createFromParcel(parcel)
            val childListSize = parcel.readInt()
            val childOrders = mutableListOf<Suborder>().apply {
                repeat(childListSize) {
                    val order = Suborder.CREATOR.createFromParcel(parcel)
                    add(order)
                }
            }
            val orderStatusStyle = parcel.readString()
            val returnReasonsSize = parcel.readInt()
            val returnReasons = mutableListOf<RmaReturnReason>().apply {
                repeat(returnReasonsSize) {
                    val returnReason = RmaReturnReason.CREATOR.createFromParcel(parcel)
                    add(returnReason)
                }
            }
            // Booleans travel as Ints, so any nonzero value reads back as true.
            val isCancelable = parcel.readInt() != 0
            val hasCancelableItems = parcel.readInt() != 0

            return Order(
                parentOrder = parentOrder,
                childOrders = childOrders,
                orderStatusStyle = orderStatusStyle,
                returnReasons = returnReasons,
                isCancelable = isCancelable,
                hasCancelableItems = hasCancelableItems
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Order>(size)
    }

    /**
     * Searches in a fixed order and returns the first item whose uuid matches. For the parent it
     * checks dispatched packages, then delivered packages, then processing, cancelled and returned
     * items, and it then repeats these steps for each child in list order. If one uuid appears in
     * two places, the earlier place wins. Returns null when nothing matches.
     */
    fun findOrderItem(id: String): OrderItem? {
        parentOrder.dispatchedPackages.forEach {
            val item = it.items.find { it.uuid == id }
            if (item != null) return item
        }
        parentOrder.deliveredPackages.forEach {
            val item = it.items.find { it.uuid == id }
            if (item != null) return item
        }
        parentOrder.processingItems?.items?.find { it.uuid == id }?.let {
            return it
        }
        parentOrder.cancelledItems?.items?.find { it.uuid == id }?.let {
            return it
        }
        parentOrder.returnedItems?.items?.find { it.uuid == id }?.let {
            return it
        }

        childOrders.forEach { suborder ->
            suborder.dispatchedPackages.forEach {
                val item = it.items.find { it.uuid == id }
                if (item != null) return item
            }
            suborder.deliveredPackages.forEach {
                val item = it.items.find { it.uuid == id }
                if (item != null) return item
            }
            suborder.processingItems?.items?.find { it.uuid == id }?.let {
                return it
            }

            suborder.cancelledItems?.items?.find { it.uuid == id }?.let {
                return it
            }
            suborder.returnedItems?.items?.find { it.uuid == id }?.let {
                return it
            }
        }
        return null
    }

    /**
     * Collects the cancelled, processing and returned items of the parent, then of each child, in
     * that order. Items in dispatched or delivered packages are left out. Duplicates are kept and
     * absent sections add nothing, so the result may be empty.
     */
    fun cancellationItems(): List<OrderItem> {
        val cancellationItems = mutableListOf<OrderItem>()
        parentOrder.cancelledItems?.items?.let { cancellationItems.addAll(it) }
        parentOrder.processingItems?.items?.let { cancellationItems.addAll(it) }
        parentOrder.returnedItems?.items?.let { cancellationItems.addAll(it) }

        childOrders.forEach {
            it.cancelledItems?.items?.let { items -> cancellationItems.addAll(items) }
            it.processingItems?.items?.let { items -> cancellationItems.addAll(items) }
            it.returnedItems?.items?.let { items -> cancellationItems.addAll(items) }
        }
        return cancellationItems
    }

    override fun describeContents() = 0

    /**
     * The write order here is the read order of createFromParcel; changing one without the other
     * corrupts every field after the change.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parentOrder.writeToParcel(parcel, flags)

        parcel.writeInt(childOrders.size)
        childOrders.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeString(orderStatusStyle)

        parcel.writeInt(returnReasons.size)
        returnReasons.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(if (isCancelable) 1 else 0)
        parcel.writeInt(if (hasCancelableItems) 1 else 0)
    }
}


/**
 * A stream with no "data" array, or one that does not parse, gives an empty list.
 */
fun InputStream.toOrders(): List<Order> = toJsonObject()?.optJSONArray("data")?.let { data: JSONArray -> data.toOrders() } ?: listOf()

/**
 * Throws when the parsed object has no "data" object, because of the `!!`.
 */
fun InputStream.toOrder(): Order? = toJsonObject()?.optJSONObject("data")!!.toOrder()

/**
 * Reads only the first entry of "orders" and puts all of its items into one package titled
 * "Delivered", with no child orders. get(0) throws a JSONException when the array is empty.
 */
fun InputStream.toOldOrder(): Order? {
    val json: JSONObject? = toJsonObject()?.optJSONArray("orders")?.get(0) as? JSONObject
    return json?.run {
        Order(
            parentOrder = Suborder(
                orderUuid = opt("order_uuid") as String,
                orderNumberFormatted = opt("se_order_number") as String,
                orderDate = opt("date_added_tz") as String,
                dispatchedPackages = listOf(),
                deliveredPackages = listOf(
                    element = Package(
                        title = "Delivered",
                        tooltip = null,
                        items = optJSONArray("items")?.map { item: Any? ->
                            (item as? JSONObject)?.run {
                                // variant_id must be an Int; it is turned into a String so it can
                                // be compared with the parts of bundle option values.
                                val variantId: String = (opt("variant_id") as Int).toString()
                                var accessory = false
                                var bundleAccessory = false
                                var accessoryParent = false
                                optJSONArray("options")?.run {
                                    for (i in 0 until length()) {
                                        val option: JSONObject = this[i] as JSONObject
                                        val name: String = option.opt("name") as String
                                        val value: String = option.opt("value") as String
                                        if (name == "OPBP" || name == "OPBC") {
                                            // Bundle option values hold variant ids separated by '-'
                                            val parts = value.split('-')
                                            // For variant 12, the value "12-34" marks the item as
                                            // bundle parent and bundle item. The value "34-12"
                                            // marks it as a bundle item and, because 12 is the
                                            // last part, as the last bundle item. Later matching
                                            // options can set flags but never clear them.
                                            if (parts.first() == variantId) {
                                                accessory = true
                                                bundleAccessory = true
                                            } else {
                                                bundleAccessory = true
                                                if (parts.last() == variantId) {
                                                    accessoryParent = true
                                                }
                                            }
                                        }
                                    }
                                }
                                OrderItem(
                                    uuid = opt("order_product_uuid") as String,
                                    title = opt("name") as String,
                                    url = opt("product_url") as String,
                                    imageUrl = opt("image") as String,
                                    quantity = opt("quantity") as Int,
                                    isBundleParent = accessory,
                                    isBundleItem = bundleAccessory,
                                    isLastBundleItem = accessoryParent,
                                    isFinalSale = opt("is_final_sale") as Boolean,
                                    status = opt("shipping_status") as? String,
                                    price = optDouble("price", 0.0).toFloat(),
                                    sku = opt("sku") as String,
                                    isCancelable = false,
                                    rmaRequestId = (opt("rma_request_id") as? Int) ?: 0
                                )
                            }
                        }?.filterNotNull().orEmpty(),
                        deliveryDates = listOf(),
                        expectedDates = listOf(),
                        trackings = listOf()
                    )
                ),
                totals = listOf(),
                hasCancelableItems = false,
                email = opt("email") as String,
                seOrderNumber = opt("se_order_number") as String
            ),
            childOrders = listOf()
        )
    }
}

/**
 * Entries that are not JSONObjects are skipped, but a malformed object still throws inside
 * toOrder.
 */
fun JSONArray?.toOrders(): List<Order> = this?.map { it as? JSONObject }?.filterNotNull()?.map(JSONObject::toOrder)?.filterNotNull().orEmpty()

/**
 * Returns null only for a null receiver. A missing "parent" or "children" throws, and the cancel
 * flags default to false when absent or not Boolean.
 */
fun JSONObject?.toOrder() = this?.run {
    Order(
        parentOrder = optJSONObject("parent")!!.toSuborder()!!,
        childOrders = optJSONArray("children")!!.toSuborders(),
        orderStatusStyle = opt("order_status_style") as? String,
        isCancelable = (opt("is_cancelable") as? Boolean) ?: false,
        hasCancelableItems = (opt("has_cancelable_items") as? Boolean) ?: false
    )
}

/**
 * Every entry must be a JSONObject; any other entry throws a cast exception instead of being
 * skipped.
 */
fun JSONArray?.toSuborders(): List<Suborder> = this?.run { List(length()) { i: Int -> get(i) }.map { it as JSONObject }.map(JSONObject::toSuborder).filterNotNull() } ?: listOf()

/**
 * The fields under "order", namely uuid, number_formatted, date_added.raw, email and
 * se_order_number, are required, and so is has_cancelable_items. Missing processing, cancelled or
 * returned sections become null packages. Shipping address and shipping method both come from the
 * same "shipping" object.
 */
fun JSONObject?.toSuborder() = this?.run {
    Suborder(
        orderUuid = optJSONObject("order")?.opt("uuid") as String,
        orderNumberFormatted = optJSONObject("order")?.opt("number_formatted") as String,
        orderDate = optJSONObject("order")?.optJSONObject("date_added")?.opt("raw") as String,
        dispatchedPackages = optJSONArray("dispatched_packages")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toPackage() }?.filterNotNull().orEmpty(),
        deliveredPackages = optJSONArray("delivered_packages")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toPackage() }?.filterNotNull().orEmpty(),
        processingItems = optJSONObject("processing_items").toPackage(),
        cancelledItems = optJSONObject("cancelled_items").toPackage(),
        returnedItems = optJSONObject("returned_items").toPackage(),
        shippingAddress = optJSONObject("order")?.optJSONObject("shipping").toAddress(),
        paymentMethod = optJSONObject("order")?.optJSONObject("payment").toPayment(),
        shippingMethod = optJSONObject("order")?.optJSONObject("shipping")?.opt("shipping_method") as? String,
        totals = optJSONArray("totals").toTotals(),
        hasCancelableItems = opt("has_cancelable_items") as Boolean,
        email = optJSONObject("order")?.opt("email") as String,
        seOrderNumber = optJSONObject("order")?.opt("se_order_number") as String
    )
}

/**
 * Drops zero totals unless they are subtotal, shipping or grand total. A zero discount is removed,
 * while a zero shipping line stays.
 */
fun JSONArray?.toTotals(): List<Total> = this?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTotal() }?.filterNotNull()?.filter { if (it.isZero && !it.isSubTotal && !it.isShipping && !it.isGrandTotal) false else true }.orEmpty()

fun JSONObject?.toTotal() = this?.run { Total(text = opt("title") as String, type = opt("type") as String, value = optDouble("value", 0.0).toFloat()) }

/**
 * The text "N/A" in address_two or company becomes null. Every other text field except state is
 * required.
 */
fun JSONObject?.toAddress() = this?.run {
    Address(
        firstName = opt("firstname") as String,
        lastName = opt("lastname") as String,
        addressLine1 = opt("address_one") as String,
        addressLine2 = (opt("address_two") as? String)?.takeUnless { it == "N/A" },
        company = (opt("company") as? String)?.takeUnless { it == "N/A" },
        city = opt("city") as String,
        state = opt("state") as? String,
        zipCode = opt("postcode") as String,
        country = opt("country") as String,
        phone = opt("phone") as String
    )
}

/**
 * The billing address is parsed from the payment object itself, so that object must also carry the
 * address fields toAddress requires.
 */
fun JSONObject?.toPayment() = this?.run {
    Payment(cardType = opt("credit_card_type") as? String,
        lastDigits = opt("last_numbers") as? String,
        billingAddress = toAddress()
    )
}

/**
 * stepNumber and totalSteps are hard casts, so a tracking entry without "delivery_progress" or
 * without those two Ints throws. displayStatus is true unless the JSON says otherwise.
 */
fun JSONObject?.toTracking() = this?.run {
    Tracking(
        carrier = opt("carrier") as? String,
        trackingNumber = opt("tracking_number") as? String,
        trackingUrl = opt("tracking_url") as? String,
        stepText = optJSONObject("delivery_progress")?.opt("step_text") as? String,
        notice = optJSONObject("delivery_progress")?.opt("notice") as? String,
        stepNumber = optJSONObject("delivery_progress")?.opt("step_number") as Int,
        totalSteps = optJSONObject("delivery_progress")?.opt("total_steps") as Int,
        trackingEvents = optJSONArray("tracking_events").toTrackingEvents(),
        displayTrackingStripe = opt("display_progress_bar") as? Boolean,
        packageText = opt("title_prefix") as? String,
        displayStatus = (opt("display_status") as? Boolean) ?: true
    )
}

fun JSONArray?.toTrackingEvents(): List<TrackingEvent> = this?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTrackingEvent() }?.filterNotNull().orEmpty()

fun JSONObject?.toTrackingEvent() = this?.run { TrackingEvent(status = opt("status") as? String, address = opt("address") as? String, date = optJSONObject("date")?.opt("raw") as? String) }

/**
 * The package title comes from the JSON "title", and its tooltip from "status_tooltip_text". A
 * missing "title" throws.
 */
fun JSONObject?.toPackage() = this?.run {
    // Entries of "items" and "trackings" that are not JSONObjects are skipped; a missing array
    // gives an empty list.
    Package(
        title = opt("title") as String,
        tooltip = opt("status_tooltip_text") as String?,
        items = optJSONArray("items")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toOrderItem() }?.filterNotNull().orEmpty(),
        deliveryDates = optJSONArray("delivery_dates").toDates(),
        expectedDates = optJSONArray("expected_dates").toDates(),
        trackings = optJSONArray("trackings")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTracking() }?.filterNotNull().orEmpty()
    )
}

/**
 * Each date is the "raw" text of an object entry. Non-object entries are dropped, and a null array
 * gives an empty list.
 */
fun JSONArray?.toDates(): List<String> = this?.map { it as? JSONObject }?.map { it?.optString("raw") }?.filterNotNull().orEmpty()

/**
 * The flag fields and uuid, name, product_url_id, image, quantity and sku are required. price
 * defaults to 0.0, and rmaRequestId to 0 when absent or not an Int.
 */
fun JSONObject?.toOrderItem() = this?.run {
    OrderItem(
        uuid = opt("uuid") as String,
        title = opt("name") as String,
        url = opt("product_url_id") as String,
        imageUrl = opt("image") as String,
        quantity = opt("quantity") as Int,
        isBundleParent = opt("is_bundle_item_parent") as Boolean,
        isBundleItem = opt("is_bundle_item") as Boolean,
        isLastBundleItem = opt("is_last_bundle_item") as Boolean,
        isFinalSale = opt("is_final_sale") as Boolean,
        status = opt("status") as? String,
        price = optDouble("price", 0.0).toFloat(),
        sku = opt("sku") as String,
        isCancelable = opt("is_cancelable") as Boolean,
        rmaRequestId = (opt("rma_request_id") as? Int) ?: 0
    )
}
