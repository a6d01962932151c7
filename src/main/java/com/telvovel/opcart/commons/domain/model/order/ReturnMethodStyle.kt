/*
 * Parcels one styled text segment of a return method: text and style are required strings, and
 * quantity and url are optional. The CREATOR reads the fields in exactly the order writeToParcel
 * writes them.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReturnMethodStyle(
    val text: String,
    val style: String,
    val quantity: Int? = null,
    val url: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(style)
        // Writes a 1 flag followed by the value, or a single 0 when quantity is absent
        parcel.writeInt(quantity?.also { parcel.writeInt(1) } ?: 0)
        parcel.writeString(url)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReturnMethodStyle> {
        override fun createFromParcel(parcel: Parcel) = ReturnMethodStyle(
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ReturnMethodStyle?> = arrayOfNulls(size)
    }
}
