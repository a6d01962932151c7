/*
 * Parcelable argument that opens the RMA status screen for one order item, carrying the order, the
 * item's UUID and the RMA id.
 */
package com.telvovel.mobileapp.rma.activity

import android.os.Parcel
import android.os.Parcelable

import com.telvovel.opcart.commons.domain.model.order.Order

data class RmaStatusRmaActivityArgs(
    val order: Order,
    val orderItemUuid: String,
    val rmaId: Int,
) : RmaActivityArgs() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Fields are written in the same order that createFromParcel reads them, so changing one
        // side alone would shift every later value.
        out.writeParcelable(order, flags)
        out.writeString(orderItemUuid)
        out.writeInt(rmaId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RmaStatusRmaActivityArgs> = object :
            Parcelable.Creator<RmaStatusRmaActivityArgs> {
            override fun createFromParcel(parcel: Parcel): RmaStatusRmaActivityArgs {
                return RmaStatusRmaActivityArgs(
                    parcel.readParcelable<Order>(RmaStatusRmaActivityArgs::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<RmaStatusRmaActivityArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

}
