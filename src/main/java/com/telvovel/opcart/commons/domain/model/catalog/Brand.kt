/*
 * Holds one brand and makes it Parcelable by hand, with writeToParcel and CREATOR writing and
 * reading the same seven values in the same order.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class Brand(
    val id: String,
    val url: String?,
    val shortName: String?,
    val fullName: String?,
    val featured: Boolean,
    val image: String?,
    var count: Int = 0,
) : Parcelable {

    /**
     * Booleans go out as 1 or 0 ints; reordering these writes without matching createFromParcel
     * would shift every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(image)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "brands"

        @JvmField
        val CREATOR: Parcelable.Creator<Brand> = object : Parcelable.Creator<Brand> {
            override fun createFromParcel(parcel: Parcel): Brand {
                return Brand(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Brand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
