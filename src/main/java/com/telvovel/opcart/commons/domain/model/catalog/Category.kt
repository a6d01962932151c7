/*
 * Holds one category, including its parent id, with mutable fields and Parcelable support written
 * by hand; writeToParcel and CREATOR must keep the same eight values in the same order.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * Only id is required; every other field has a default, so a category can be built from an id
 * alone.
 */
data class Category(
    var id: String,
    var url: String? = null,
    var shortName: String? = null,
    var fullName: String? = null,
    var featured: Boolean = false,
    var image: String? = null,
    var parentId: String? = null,
    var count: Int = 0,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(image)
        parcel.writeString(parentId)
        // count is written last, after parentId, matching the read order in createFromParcel.
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val TABLE_NAME = "categories"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                return Category(
                    id = parcel.readString()!!,
                    url = parcel.readString(),
                    shortName = parcel.readString(),
                    fullName = parcel.readString(),
                    featured = parcel.readInt() != 0,
                    image = parcel.readString(),
                    parentId = parcel.readString(),
                    count = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
