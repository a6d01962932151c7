/*
 * Describes a return reason with flags and optional texts, parcelled as four ints followed by
 * three nullable strings in a fixed order. ReturnItem nests this data inline after its own
 * presence flag, so both sides must stay in step.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class RmaReturnReason(
    var id: Int = -1,
    var hide: Boolean = false,
    var additionalCommentNeeded: Boolean = false,
    var forbidden: Boolean = false,
    var internalName: String? = null,
    var externalDescription: String? = null,
    var forbiddenDescription: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // Booleans are stored as ints, with true as 1 and false as 0; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (hide) 1 else 0)
        parcel.writeInt(if (additionalCommentNeeded) 1 else 0)
        parcel.writeInt(if (forbidden) 1 else 0)
        parcel.writeString(internalName)
        parcel.writeString(externalDescription)
        parcel.writeString(forbiddenDescription)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RmaReturnReason> {
        override fun createFromParcel(parcel: Parcel) = RmaReturnReason(
            parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<RmaReturnReason?> = arrayOfNulls(size)
    }
}
