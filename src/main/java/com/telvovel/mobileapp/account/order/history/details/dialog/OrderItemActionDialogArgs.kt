/*
 * Carries an order, the UUID and optional status of one of its items, and an RMA request id
 * through a Parcel. writeToParcel and createFromParcel must use the same field order: order, UUID,
 * status, id. If either side changes alone, every later field is read from the wrong slot.
 */
package com.telvovel.mobileapp.account.order.history.details.dialog

import android.os.Parcel
import android.os.Parcelable

import com.telvovel.opcart.commons.domain.model.order.Order

data class OrderItemActionDialogArgs(
    val order: Order,
    val orderItemUuid: String,
    val orderItemStatus: String?,
    val rmaRequestId: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
        parcel.writeString(orderItemUuid)
        parcel.writeString(orderItemStatus)
        parcel.writeInt(rmaRequestId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderItemActionDialogArgs> {
            // The order and UUID are forced non-null with !!, so a Parcel holding null in either
            // slot throws NullPointerException on read. The status may come back as null.
            override fun createFromParcel(parcel: Parcel) = OrderItemActionDialogArgs(
                parcel.readParcelable(OrderItemActionDialogArgs::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderItemActionDialogArgs>(size)
        }
    }
}
