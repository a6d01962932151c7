/*
 * Carries an order number, a ZIP code and a list of required document codes between screens as a
 * Parcelable. Two flags are derived from that list when the object is built.
 */
package com.telvovel.mobileapp.orderstatus.activity

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusActivityArgs(
    val orderNumber: String? = null,
    val zipCode: String? = null,
    private val requiredDocuments: List<String>? = null,
) : Parcelable {

    /**
     * Both flags are computed in the constructor, so unparcelling rebuilds them from the list. A
     * null list gives false for each flag.
     */
    val foidRequired: Boolean = requiredDocuments?.contains("FOID_CCL") ?: false
    val idRequired: Boolean = requiredDocuments?.contains("STATE_ID") ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // These writes must stay in the same order as the reads in createFromParcel.
        parcel.writeString(orderNumber)
        parcel.writeString(zipCode)
        parcel.writeStringList(requiredDocuments)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatusActivityArgs> {
            override fun createFromParcel(parcel: Parcel) = OrderStatusActivityArgs(
                orderNumber = parcel.readString(),
                zipCode = parcel.readString(),
                requiredDocuments = parcel.createStringArrayList(),
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderStatusActivityArgs>(size)
        }
    }
}
