/*
 * Carries one item picked for return through Android Parcels. writeToParcel writes the fields in a
 * fixed order, and the CREATOR reads them back in that same order. The optional reason is written
 * inline, after a 0/1 presence flag.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReturnItem(
    val variantSku: String,
    val quantity: Int,
    val reason: RmaReturnReason?,
    val comment: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variantSku)
        parcel.writeInt(quantity)
        // A 0 alone marks a missing reason; otherwise a 1 comes before the reason's own fields. On
        // reading, createFromParcel checks this flag before it hands off to RmaReturnReason's
        // CREATOR.
        if (reason == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            reason.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReturnItem> {
        override fun createFromParcel(parcel: Parcel) = ReturnItem(
            parcel.readString()!!,
            parcel.readInt(), if (parcel.readInt() == 0) null else RmaReturnReason.CREATOR.createFromParcel(parcel),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ReturnItem?> = arrayOfNulls(size)
    }
}
