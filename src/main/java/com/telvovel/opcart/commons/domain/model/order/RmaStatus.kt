/*
 * Holds a return-authorization status with its items and carries it across an Android Parcel.
 * Writing and reading must handle the fields in the same order: the id flag and id, status, label
 * link, item count and items, then description.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class RmaStatus(
    val rmaId: Int?,
    val status: String?,
    val labelLink: String?,
    val rmaItems: List<RmaItem>,
    val statusDescription: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id: a presence flag, followed by the value when present
        if (rmaId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rmaId)
        }
        parcel.writeString(status)
        parcel.writeString(labelLink)
        // The count tells the reader how many items follow, so a count of 2 is followed by two
        // item records.
        parcel.writeInt(rmaItems.size)
        // Items are written inline and read back through RmaItem.CREATOR, so both sides must agree
        // on the item format.
        rmaItems.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(statusDescription)
    }

    companion object CREATOR : Parcelable.Creator<RmaStatus> {
        /**
         * The flag is read first, and the id is read only when the flag is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) =
            RmaStatus(
                rmaId = if (parcel.readInt() == 0) null else parcel.readInt(),
                status = parcel.readString(),
                labelLink = parcel.readString(),
                rmaItems = parcel.run { return@run List(readInt()) { RmaItem.CREATOR.createFromParcel(parcel) } },
                statusDescription = parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<RmaStatus>(size)
    }
}
