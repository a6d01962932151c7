/*
 * Carries one item's nullable ship date, image, name, price, quantity, SKU and URL, and implements
 * Parcelable so it can travel in a Parcel. The secondary constructor rebuilds an instance by
 * reading fields in exactly the order writeToParcel writes them, so the two must change together.
 */
package com.telvovel.opcart.commons.domain.model.replacement

import android.os.Parcel
import android.os.Parcelable

data class Source(
    val estShipDate: String?,
    val image: String?,
    val name: String?,
    val price: Float?,
    val quantity: Int?,
    val sku: String?,
    val url: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel field for field; swapping any two reads shifts every later
     * value. For example, a null price reads flag 0 and skips the float entirely.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(estShipDate)
        parcel.writeString(image)
        parcel.writeString(name)
        // Nullable numbers get an int flag first (1 present, 0 absent) because a bare float or int
        // cannot encode null.
        if (price != null) {
            parcel.writeInt(1)
            parcel.writeFloat(price)
        } else {
            parcel.writeInt(0)
        }
        if (quantity != null) {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(sku)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Source> {
        override fun createFromParcel(parcel: Parcel): Source {
            return Source(parcel)
        }

        override fun newArray(size: Int): Array<Source?> {
            return arrayOfNulls(size)
        }
    }
}
