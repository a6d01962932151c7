/*
 * Identifies an order by its UUID string alone, without an Order object, as a customer variant of
 * the order-details arguments. The UUID is the only value sent through the Parcel.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Parcel
import android.os.Parcelable

data class WithoutOrderCustomerOrderDetailsFragmentArgs(
    val orderUuid: String
) : CustomerOrderDetailsFragmentArgs(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderUuid)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithoutOrderCustomerOrderDetailsFragmentArgs> {
            override fun createFromParcel(parcel: Parcel) = WithoutOrderCustomerOrderDetailsFragmentArgs(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<WithoutOrderCustomerOrderDetailsFragmentArgs>(size)
        }
    }
}
