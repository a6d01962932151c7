/*
 * Carries one tracking step's status, address and date as nullable strings and parcels them in
 * that fixed order, which the private constructor reads back positionally.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class TrackingEvent(
    val status: String?,
    val address: String?,
    val date: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Tracking.writeToParcel calls this once per event, so this layout is also part of Tracking's
     * parcel format.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(address)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TrackingEvent> {
        override fun createFromParcel(parcel: Parcel): TrackingEvent {
            return TrackingEvent(parcel)
        }

        override fun newArray(size: Int): Array<TrackingEvent?> {
            return arrayOfNulls(size)
        }
    }
}
