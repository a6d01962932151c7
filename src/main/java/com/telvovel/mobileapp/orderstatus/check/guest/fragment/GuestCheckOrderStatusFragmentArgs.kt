/*
 * Carries the optional order number and ZIP code as a Parcelable so they can travel in a Bundle;
 * writeToParcel and createFromParcel must handle the two strings in the same order, orderNumber
 * first.
 */
package com.telvovel.mobileapp.orderstatus.check.guest.fragment

import android.os.Parcel
import android.os.Parcelable

data class GuestCheckOrderStatusFragmentArgs(
  val orderNumber: String? = null,
  val zipCode: String? = null
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<GuestCheckOrderStatusFragmentArgs> {
    override fun createFromParcel(parcel: Parcel): GuestCheckOrderStatusFragmentArgs {
      return GuestCheckOrderStatusFragmentArgs(
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<GuestCheckOrderStatusFragmentArgs?> {
      return arrayOfNulls(size)
    }
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(orderNumber)
    parcel.writeString(zipCode)
  }

  override fun describeContents(): Int {
    // Zero means the contents hold no file descriptors.
    return 0
  }
}
