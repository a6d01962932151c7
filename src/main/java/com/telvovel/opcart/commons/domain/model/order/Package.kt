/*
 * Groups order items under a title and an optional tooltip, with delivery and expected date
 * strings and tracking entries, and parcels the whole group by writing each child's own parcel
 * form inline.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class Package(
    val title: String,
    val tooltip: String?,
    val items: List<OrderItem>,
    val deliveryDates: List<String>,
    val expectedDates: List<String>,
    val trackings: List<Tracking>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(tooltip)
        // Each child list is written after its size, and the children carry no class marker. The
        // reader must therefore read the count and call OrderItem.CREATOR directly. An empty list
        // writes 0 and reads back as an empty list.
        writeInt(items.size)
        items.forEach { it.writeToParcel(this, flags) }
        writeStringList(deliveryDates)
        writeStringList(expectedDates)
        writeInt(trackings.size)
        trackings.forEach { it.writeToParcel(this, flags) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Package> = object : Parcelable.Creator<Package> {

            // The fields are read in the writer's order, and List(readInt()) consumes exactly as
            // many children as were counted.
            override fun createFromParcel(source: Parcel): Package = with(source) {
                Package(
                    readString()!!,
                    readString(),
                    List(readInt()) { OrderItem.CREATOR.createFromParcel(source) },
                    createStringArrayList()!!,
                    createStringArrayList()!!,
                    List(readInt()) { Tracking.CREATOR.createFromParcel(source) }
                )
            }

            override fun newArray(size: Int): Array<out Package?> {
                return arrayOfNulls(size)
            }
        }
    }
}
