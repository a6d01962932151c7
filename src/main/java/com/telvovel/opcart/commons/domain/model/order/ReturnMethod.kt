/*
 * Parcels a return method holding two lists of styled text segments. Each list is written as its
 * size and then each element, and createFromParcel rebuilds both lists in that order.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class ReturnMethod(
    val id: Int,
    val title: List<ReturnMethodStyle>,
    val subtitle: List<ReturnMethodStyle>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(title.size)
        // Elements are written back to back with no separator, so the reader depends on the size
        // read just before them to know how many records to consume; an empty list writes only a
        // 0.
        title.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subtitle.size)
        subtitle.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ReturnMethod> {
        /**
         * Kotlin evaluates these arguments left to right, so id, title and subtitle are read in
         * the order they were written.
         */
        override fun createFromParcel(parcel: Parcel) = ReturnMethod(
            parcel.readInt(), List(parcel.readInt()) { ReturnMethodStyle.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { ReturnMethodStyle.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<ReturnMethod?> = arrayOfNulls(size)
    }
}
