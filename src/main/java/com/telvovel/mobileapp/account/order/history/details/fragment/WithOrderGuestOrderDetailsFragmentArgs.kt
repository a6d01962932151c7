/*
 * Holds a full Order and two boolean flags as the guest variant of the order-details arguments,
 * mirroring the customer variant field for field. The order, then foidRequired, then idRequired
 * are written and read back in that same sequence. Changing one method without the other corrupts
 * the read.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Parcel
import android.os.Parcelable

import com.telvovel.opcart.commons.domain.model.order.Order

data class WithOrderGuestOrderDetailsFragmentArgs(
    val order: Order,
    val foidRequired: Boolean = false,
    val idRequired: Boolean = false
) : GuestOrderDetailsFragmentArgs(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
        // Each flag is stored as 1 for true and 0 for false. createFromParcel turns any non-zero
        // int back into true, so a stored 1 reads as true. If the Order parcelable was missing,
        // the !! in createFromParcel throws.
        parcel.writeInt(if (foidRequired) 1 else 0)
        parcel.writeInt(if (idRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithOrderGuestOrderDetailsFragmentArgs> {
            override fun createFromParcel(parcel: Parcel) = WithOrderGuestOrderDetailsFragmentArgs(
                parcel.readParcelable(WithOrderGuestOrderDetailsFragmentArgs::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<WithOrderGuestOrderDetailsFragmentArgs>(size)
        }
    }
}
