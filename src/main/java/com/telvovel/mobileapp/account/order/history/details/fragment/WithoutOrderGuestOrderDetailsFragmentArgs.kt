/*
 * Identifies a guest order by its order number and zip code, without an Order object, as a guest
 * variant of the order-details arguments. Both strings are written and then read in that order, so
 * the two methods must stay aligned.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Parcel
import android.os.Parcelable

data class WithoutOrderGuestOrderDetailsFragmentArgs(
    val orderNumber: String,
    val zipCode: String
) : GuestOrderDetailsFragmentArgs(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(zipCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithoutOrderGuestOrderDetailsFragmentArgs> {
            override fun createFromParcel(parcel: Parcel) = WithoutOrderGuestOrderDetailsFragmentArgs(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<WithoutOrderGuestOrderDetailsFragmentArgs>(size)
        }
    }
}
