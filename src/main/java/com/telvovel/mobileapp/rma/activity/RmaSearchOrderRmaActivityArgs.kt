/*
 * Parcelable singleton argument that opens the RMA order search. It has no fields, so the parcel
 * carries a single int, and unparceling always returns this same object.
 */
package com.telvovel.mobileapp.rma.activity

import android.os.Parcel
import android.os.Parcelable

object RmaSearchOrderRmaActivityArgs : RmaActivityArgs() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<RmaSearchOrderRmaActivityArgs> = object :
        Parcelable.Creator<RmaSearchOrderRmaActivityArgs> {
        override fun createFromParcel(parcel: Parcel): RmaSearchOrderRmaActivityArgs {
            // Reads the int written by writeToParcel so the parcel position stays aligned for any
            // data that follows.
            parcel.readInt()
            return RmaSearchOrderRmaActivityArgs
        }

        override fun newArray(size: Int): Array<RmaSearchOrderRmaActivityArgs?> {
            return arrayOfNulls(size)
        }
    }

}
