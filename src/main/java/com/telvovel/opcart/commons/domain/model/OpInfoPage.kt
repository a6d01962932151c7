/*
 * Holds a page name and description and moves them through Android Parcels; writeToParcel and
 * CREATOR must keep the same field order.
 */
package com.telvovel.opcart.commons.domain.model

import android.os.Parcel
import android.os.Parcelable

data class OpInfoPage(
    var name: String? = null,
    var description: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OpInfoPage> = object : Parcelable.Creator<OpInfoPage> {
            // Reads name then description, the order writeToParcel writes them; swapping either
            // side would mix up the two strings.
            override fun createFromParcel(parcel: Parcel) =
                OpInfoPage(
                    name = parcel.readString(),
                    description = parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<OpInfoPage>(size)
        }
    }
}
