/*
 * Holds a card type, the last digits and an optional billing address, renders them as display
 * text, and parcels the address behind a presence flag.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Payment(
    val cardType: String?,
    val lastDigits: String?,
    val billingAddress: Address?
) : Parcelable {

    /**
     * With cardType "Visa" and lastDigits "1234", the text is "Visa (…1234)", a newline, then the
     * address. With a card type but no digits, the check below adds the newline. With neither,
     * only the address is appended.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        cardType?.let { builder.append(cardType) }
        // This holds the builder when the digits branch has already ended the line, and null
        // otherwise.
        var newLineNeeded = lastDigits?.let {
            builder.append(" (\u2026${lastDigits})")
                .append("\n")
        }
        if (newLineNeeded == null && builder.isNotEmpty()) {
            builder.append("\n")
        }
        builder.append(billingAddress)
        return builder.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cardType)
        writeString(lastDigits)
        // A 1 or 0 goes first so that createFromParcel knows whether Address data follows.
        if (billingAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            billingAddress.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {

            override fun createFromParcel(source: Parcel): Payment = with(source) {
                Payment(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else parcelableCreator<Address>().createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<out Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
