package com.telvovel.opcart.commons.domain.model.replacement

import android.os.Parcel
import android.os.Parcelable

/**
 * Replacement data model data class.
 *
 * @property uuid             [String] data UUID.
 * @property orderNumber      [Long] data order number.
 * @property replacement      [Replacement] data replacement.
 * @property source           [Source] data source.
 */
data class ReplacementData(
    val uuid: String,
    val orderNumber: Long,
    val replacement: Replacement,
    val source: Source
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The nested replacement and source are written inline rather than as parcelables, so no class
     * loader or type marker is needed on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(uuid)
            writeLong(orderNumber)
            replacement.writeToParcel(parcel, flags)
            source.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReplacementData> {
            // Must read in write order: uuid, order number, then the nested replacement and source
            // fields through their own creators.
            override fun createFromParcel(parcel: Parcel): ReplacementData = ReplacementData(
                uuid = parcel.readString()!!,
                orderNumber = parcel.readLong(),
                replacement = Replacement.CREATOR.createFromParcel(parcel),
                source = Source.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ReplacementData?> = arrayOfNulls(size)
        }
    }
}
