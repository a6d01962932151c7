package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream
import org.json.JSONArray
import org.json.JSONObject

data class Order(
    val parentOrder: Suborder,
    val childOrders: List<Suborder>,
    val orderStatusStyle: String? = null,
    val returnReasons: List<RmaReturnReason> = emptyList(),
    val isCancelable: Boolean = false,
    val hasCancelableItems: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order {
            // Fields are read in exactly the order writeToParcel writes them; reordering either
            // side misreads every later field.
            val parentOrder = Suborder.CREATOR.createFromParcel(parcel)
            // A count precedes the children so the loop knows how many Suborders to read; zero
            // yields an empty list.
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
            // Booleans travel as ints, 1 for true and 0 for false, so any nonzero value reads as
            // true.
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
     * Searches the parent first, then each child in list order, returning the first item whose
     * uuid matches; null when none does.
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
        // These three groups are nullable, unlike the package lists, so a missing group is
        // skipped.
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
     * Collects cancelled, processing and returned items from the parent and then each child, in
     * that order; items are not deduplicated.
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parentOrder.writeToParcel(parcel, flags)

        // The size is written before the elements so createFromParcel can rebuild a list of the
        // same length.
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
 * A stream that does not parse, or that has no "data" array, gives an empty list instead of
 * failing.
 */
fun InputStream.toOrders(): List<Order> = toJsonObject()?.optJSONArray("data")?.let { data: JSONArray -> data.toOrders() } ?: listOf()

/**
 * Unlike toOrders, a missing "data" object throws here rather than returning null.
 */
fun InputStream.toOrder(): Order? = toJsonObject()?.optJSONObject("data")!!.toOrder()

fun InputStream.toOldOrder(): Order? {
    // Only the first element of "orders" is read. An empty array makes get(0) throw instead of
    // returning null.
    val json: JSONObject? = toJsonObject()?.optJSONArray("orders")?.get(0) as? JSONObject
    return json?.run {
        Order(
            parent = Suborder(
                number = opt("order_uuid") as String,
                number1 = opt("se_order_number") as String,
                dateAdded = opt("date_added_tz") as String,
                packages = listOf(),
                dateDelivered = listOf(
                    element = Package(
                        status = "Delivered",
                        title = null,
                        items = optJSONArray("items")?.map { item: Any? ->
                            (item as? JSONObject)?.run {
                                // "variant_id" must be a JSON integer. Any other type, or a
                                // missing key, throws here.
                                val variantId: String = (opt("variant_id") as Int).toString()
                                // Items without an "options" array, or without OPBP/OPBC options,
                                // keep all three bundle flags false.
                                var accessory = false
                                var bundleAccessory = false
                                var accessoryParent = false
                                optJSONArray("options")?.run {
                                    for (i in 0 until length()) {
                                        val option: JSONObject = this[i] as JSONObject
                                        val name: String = option.opt("name") as String
                                        val value: String = option.opt("value") as String
                                        // A bundle option value lists variant ids joined by '-'.
                                        // For "12-34-56", variant 12 is marked accessory and
                                        // bundleAccessory, 56 is marked bundleAccessory and
                                        // accessoryParent, and 34 is marked bundleAccessory only.
                                        // Options with other names leave all three flags
                                        // unchanged.
                                        if (name == "OPBP" || name == "OPBC") {
                                            // Bundle option values hold variant ids separated by '-'
                                            val parts = value.split('-')
                                            // The first id takes precedence. A one-part value such
                                            // as "12" matches here, so it never reaches the
                                            // accessoryParent check.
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
                                    orderItemId = opt("order_product_uuid") as String,
                                    title = opt("name") as String,
                                    url_id = opt("product_url") as String,
                                    image = opt("image") as String,
                                    quantity = opt("quantity") as Int,
                                    accessory = accessory,
                                    bundleAccessory = bundleAccessory,
                                    accessoryParent = accessoryParent,
                                    isFinalSale = opt("is_final_sale") as Boolean,
                                    status = opt("shipping_status") as? String,
                                    price = (opt("price") as? Double)?.toFloat() ?: 0.009F,
                                    sku = opt("sku") as String,
                                    isCancelable = false,
                                    rmaRequestId = (opt("rma_request_id") as? Int) ?: 0
                                )
                            }
                        }?.filterNotNull().orEmpty(),
                        dateDeliveredList = listOf(),
                        dateExpectedList = listOf(),
                        trackings = listOf()
                    )
                ),
                totals = listOf(),
                hasCancelableItems = false,
                email = opt("email") as String,
                number2 = opt("se_order_number") as String
            ),
            children = listOf()
        )
    }
}

/**
 * Array entries that are not objects are skipped silently.
 */
fun JSONArray?.toOrders(): List<Order> = this?.map { it as? JSONObject }?.filterNotNull()?.map(JSONObject::toOrder)?.filterNotNull().orEmpty()

fun JSONObject?.toOrder() = this?.run {
    Order(
        parent = optJSONObject("parent")!!.toSuborder()!!,
        children = optJSONArray("children")!!.toSuborders(),
        opt("order_status_style") as? String,
        isCancelable = (opt("is_cancelable") as? Boolean) ?: false,
        hasCancelableItems = (opt("has_cancelable_items") as? Boolean) ?: false
    )
}

/**
 * Every element must be an object. Any other entry throws here, whereas toOrders skips it.
 */
fun JSONArray?.toSuborders(): List<Suborder> = this?.run { List(length()) { i: Int -> get(i) }.map { it as JSONObject }.map(JSONObject::toSuborder).filterNotNull() } ?: listOf()

/**
 * The fields of "order" are cast to non-null String, so a missing "order" object or a missing
 * uuid, number, date or email throws. Package, address and payment sections may be absent and
 * become null or empty.
 */
fun JSONObject?.toSuborder() = this?.run {
    Suborder(
        number = optJSONObject("order")?.opt("uuid") as String,
        number1 = optJSONObject("order")?.opt("number_formatted") as String,
        dateAdded = optJSONObject("order")?.optJSONObject("date_added")?.opt("raw") as String,
        packages = optJSONArray("dispatched_packages")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toPackage() }?.filterNotNull().orEmpty(),
        dateDelivered = optJSONArray("delivered_packages")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toPackage() }?.filterNotNull().orEmpty(),
        processing = optJSONObject("processing_items").toPackage(),
        cancelled = optJSONObject("cancelled_items").toPackage(),
        returned = optJSONObject("returned_items").toPackage(),
        shipping = optJSONObject("order")?.optJSONObject("shipping").toAddress(),
        payment = optJSONObject("order")?.optJSONObject("payment").toPayment(),
        shippingMethod = optJSONObject("order")?.optJSONObject("shipping")?.opt("shipping_method") as? String,
        totals = optJSONArray("totals").toTotals(),
        hasCancelableItems = opt("has_cancelable_items") as Boolean,
        email = optJSONObject("order")?.opt("email") as String,
        number2 = optJSONObject("order")?.opt("se_order_number") as String
    )
}

/**
 * Zero-valued totals are dropped unless they are the subtotal, shipping or grand total, which stay
 * even at zero.
 */
fun JSONArray?.toTotals(): List<Total> = this?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTotal() }?.filterNotNull()?.filter { if (it.isZero && !it.isSubTotal && !it.isShipping && !it.isGrandTotal) false else true }.orEmpty()

fun JSONObject?.toTotal() = this?.run { Total(title = opt("title") as String, type = opt("type") as String, value = optDouble("value", 0.0).toFloat()) }

fun JSONObject?.toAddress() = this?.run {
    // The literal "N/A" in the optional address lines is treated the same as an absent value.
    Address(
        firstname = opt("firstname") as String,
        lastname = opt("lastname") as String,
        address1 = opt("address_one") as String,
        address2 = (opt("address_two") as? String)?.takeUnless { it == "N/A" },
        company = (opt("company") as? String)?.takeUnless { it == "N/A" },
        city = opt("city") as String,
        stateCode = opt("state") as? String,
        postCode = opt("postcode") as String,
        country = opt("country") as String,
        phone = opt("phone") as String
    )
}

/**
 * The billing address is read from the payment object itself, using the same keys as the shipping
 * address.
 */
fun JSONObject?.toPayment() = this?.run {
    Payment(cardName = opt("credit_card_type") as? String,
        cardDigits = opt("last_numbers") as? String,
        billingAddress = toAddress()
    )
}

/**
 * The step number and step count must be present integers, so a tracking without
 * "delivery_progress" throws. displayStatus defaults to true when absent.
 */
fun JSONObject?.toTracking() = this?.run {
    Tracking(
        courier = opt("carrier") as? String,
        number = opt("tracking_number") as? String,
        url = opt("tracking_url") as? String,
        progressStep = optJSONObject("delivery_progress")?.opt("step_text") as? String,
        progressNotice = optJSONObject("delivery_progress")?.opt("notice") as? String,
        progressIndex = optJSONObject("delivery_progress")?.opt("step_number") as Int,
        progressCount = optJSONObject("delivery_progress")?.opt("total_steps") as Int,
        events = optJSONArray("tracking_events").toTrackingEvents(),
        isSinglePush = opt("display_progress_bar") as? Boolean,
        titlePrefix = opt("title_prefix") as? String,
        displayStatus = (opt("display_status") as? Boolean) ?: true
    )
}

fun JSONArray?.toTrackingEvents(): List<TrackingEvent> = this?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTrackingEvent() }?.filterNotNull().orEmpty()

fun JSONObject?.toTrackingEvent() = this?.run { TrackingEvent(status = opt("status") as? String, description = opt("address") as? String, date = optJSONObject("date")?.opt("raw") as? String) }

/**
 * The package status comes from the JSON "title", and the package title comes from
 * "status_tooltip_text". A missing "title" throws.
 */
fun JSONObject?.toPackage() = this?.run {
    Package(
        status = opt("title") as String,
        title = opt("status_tooltip_text") as String?,
        items = optJSONArray("items")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toOrderItem() }?.filterNotNull().orEmpty(),
        dateDeliveredList = optJSONArray("delivery_dates").toDates(),
        dateExpectedList = optJSONArray("expected_dates").toDates(),
        trackings = optJSONArray("trackings")?.map { it as? JSONObject }?.filterNotNull()?.map { it.toTracking() }?.filterNotNull().orEmpty()
    )
}

/**
 * Entries that are not objects map to null and are removed. An object without "raw" yields
 * whatever optString returns for a missing key rather than being skipped.
 */
fun JSONArray?.toDates(): List<String> = this?.map { it as? JSONObject }?.map { it?.optString("raw") }?.filterNotNull().orEmpty()

/**
 * All boolean flags except rmaRequestId are required and throw when missing. A missing price
 * becomes 0 and a missing RMA id becomes 0.
 */
fun JSONObject?.toOrderItem() = this?.run {
    OrderItem(
        orderItemId = opt("uuid") as String,
        title = opt("name") as String,
        url_id = opt("product_url_id") as String,
        image = opt("image") as String,
        quantity = opt("quantity") as Int,
        accessory = opt("is_bundle_item_parent") as Boolean,
        bundleAccessory = opt("is_bundle_item") as Boolean,
        accessoryParent = opt("is_last_bundle_item") as Boolean,
        isFinalSale = opt("is_final_sale") as Boolean,
        status = opt("status") as? String,
        price = optDouble("price", 0.0).toFloat(),
        sku = opt("sku") as String,
        isCancelable = opt("is_cancelable") as Boolean,
        rmaRequestId = (opt("rma_request_id") as? Int) ?: 0
    )
}
