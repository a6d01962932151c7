package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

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
