/*
 * Represents one labelled amount in an order's totals, such as a subtotal, coupon, shipping,
 * credits or grand total. The is* flags are computed once at construction by comparing type with
 * fixed keys. It is sent through a Parcel as text, type, then value.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class Total(

    val text: String,
    val type: String,
    val value: Float

) : Parcelable {

    companion object {

        /**
         * Matching is exact and case-sensitive through ==, so a type outside these keys leaves
         * every is* flag false.
         */
        private const val SUBTOTAL = "subtotal"
        private const val COUPON = "coupon"
        private const val SHIPPING = "shipping"
        private const val CREDITS = "credits"
        private const val GRAND_TOTAL = "grandtotal"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Total> {
            // Reads text, type and value in the same order writeToParcel writes them; a null
            // string throws through the !! operator.
            override fun createFromParcel(parcel: Parcel): Total {
                return Total(
                    text = parcel.readString()!!,
                    type = parcel.readString()!!,
                    value = parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<Total?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * These are stored values set from the immutable type, so they always agree with it.
     */
    val isSubTotal: Boolean = type == SUBTOTAL

    val isCoupon: Boolean = type == COUPON

    val isShipping: Boolean = type == SHIPPING

    val isCredits: Boolean = type == CREDITS

    val isGrandTotal: Boolean = type == GRAND_TOTAL

    // Values within a cent of zero count as zero
    val isZero: Boolean = value > -0.009f && value < 0.009f

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeFloat(value)
    }

}
