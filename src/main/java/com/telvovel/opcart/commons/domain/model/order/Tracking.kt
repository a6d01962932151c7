/*
 * Holds an order's shipment tracking state and makes it Parcelable so it can be passed between
 * Android components. The private parcel constructor reads values positionally, in exactly the
 * order writeToParcel writes them, so any field added or reordered must change both together.
 * Nested events are handled by TrackingEvent's own parcel code.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class Tracking(
    val carrier: String?,
    val trackingNumber: String?,
    val trackingUrl: String?,
    val stepText: String?,
    val notice: String?,
    val stepNumber: Int,
    val totalSteps: Int,
    val trackingEvents: List<TrackingEvent>,
    val displayTrackingStripe: Boolean?,
    val packageText: String?,
    val displayStatus: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        carrier = parcel.readString(),
        trackingNumber = parcel.readString(),
        trackingUrl = parcel.readString(),
        stepText = parcel.readString(),
        notice = parcel.readString(),
        stepNumber = parcel.readInt(),
        totalSteps = parcel.readInt(),
        trackingEvents = List(parcel.readInt()) { TrackingEvent.CREATOR.createFromParcel(parcel) },
        displayTrackingStripe = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        packageText = parcel.readString(),
        displayStatus = parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrier)
        parcel.writeString(trackingNumber)
        parcel.writeString(trackingUrl)
        parcel.writeString(stepText)
        parcel.writeString(notice)
        parcel.writeInt(stepNumber)
        parcel.writeInt(totalSteps)
        // The size goes before the events so the constructor can call List(size) without a
        // terminator.
        parcel.writeInt(trackingEvents.size)
        for (event in trackingEvents) {
            event.writeToParcel(parcel, flags)
        }
        // Nullable flag: a presence marker followed by the value when present
        displayTrackingStripe?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(packageText)
        // Written as 1 or 0 to match the != 0 read in the constructor.
        parcel.writeInt(if (displayStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Tracking> {
        override fun createFromParcel(parcel: Parcel): Tracking {
            return Tracking(parcel)
        }

        override fun newArray(size: Int): Array<Tracking?> {
            return arrayOfNulls(size)
        }
    }
}
