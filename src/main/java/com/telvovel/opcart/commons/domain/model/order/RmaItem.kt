/*
 * Parcels a SKU and quantity pair by writing the string and then the int; the CREATOR reads them
 * back in the same order.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class RmaItem(val sku: String, val quantity: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeInt(quantity)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RmaItem> {
        /**
         * Because of the non-null assertion, a null in the SKU slot of the parcel throws here.
         */
        override fun createFromParcel(parcel: Parcel) =
            RmaItem(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<RmaItem?> = arrayOfNulls(size)
    }
}
