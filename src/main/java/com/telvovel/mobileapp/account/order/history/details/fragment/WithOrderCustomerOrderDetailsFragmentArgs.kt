/*
 * Holds a full Order and two boolean flags as the customer variant of the order-details arguments,
 * and carries them through a Parcel. Fields are written and read in the same fixed sequence:
 * order, foidRequired, idRequired. Reordering one side without the other swaps the flags or
 * misreads the order.
 */
package com.telvovel.mobileapp.account.order.history.details.fragment

import android.os.Parcel
import android.os.Parcelable

import com.telvovel.opcart.commons.domain.model.order.Order

data class WithOrderCustomerOrderDetailsFragmentArgs(
    val order: Order,
    val foidRequired: Boolean = false,
    val idRequired: Boolean = false
) : CustomerOrderDetailsFragmentArgs(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(order, flags)
        // Parcel has no plain boolean write here, so each flag goes out as an int: true as 1 and
        // false as 0. On read, any non-zero value becomes true, so a stored 1 yields true and 0
        // yields false.
        parcel.writeInt(if (foidRequired) 1 else 0)
        parcel.writeInt(if (idRequired) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WithOrderCustomerOrderDetailsFragmentArgs> {
            override fun createFromParcel(parcel: Parcel) = WithOrderCustomerOrderDetailsFragmentArgs(
                parcel.readParcelable(WithOrderCustomerOrderDetailsFragmentArgs::class.java.classLoader)!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<WithOrderCustomerOrderDetailsFragmentArgs>(size)
        }
    }
}
