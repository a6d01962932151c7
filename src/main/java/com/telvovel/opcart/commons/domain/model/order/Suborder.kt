/*
 * Holds one order together with its items grouped by state: dispatched packages, delivered
 * packages, and optional processing, cancelled and returned groups. It also carries shipping and
 * payment details, totals and identifiers. It is passed through an Android Parcel by hand:
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Lists are written as a count followed by their elements. Nullable objects and the nullable long
 * are written as a 0/1 flag int followed by the value only when the flag is 1.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Suborder(

    val orderUuid: String,
    val orderNumberFormatted: String,
    val orderDate: String,
    val dispatchedPackages: List<Package>,
    val deliveredPackages: List<Package>,
    val processingItems: Package? = null,
    val cancelledItems: Package? = null,
    val returnedItems: Package? = null,
    val shippingAddress: Address? = null,
    val paymentMethod: Payment? = null,
    val shippingMethod: String? = null,
    val totals: List<Total>,
    val hasCancelableItems: Boolean,
    val email: String,
    val seOrderNumber: String,
    val seOriginalOrderNumber: Long? = null

) : Parcelable {

    /**
     * Adds the items of every dispatched and delivered package to those of the three optional
     * groups, with a null group counting as zero; for example, dispatched packages of 3 and 1
     * items, no delivered packages and a processing group of 2 give 6.
     */
    fun itemCount(): Int {
        return dispatchedPackages.sumOf { it.items.size } +
                deliveredPackages.sumOf { it.items.size } +
                (processingItems?.items?.size ?: 0) +
                (cancelledItems?.items?.size ?: 0) +
                (returnedItems?.items?.size ?: 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Suborder> {
            // Reads the fields back in the order writeToParcel wrote them, so changing one method
            // without the other misaligns every later read; a null read for any non-null string
            // throws through the !! operator.
            override fun createFromParcel(parcel: Parcel): Suborder {
                return Suborder(
                    orderUuid = parcel.readString()!!,
                    orderNumberFormatted = parcel.readString()!!,
                    orderDate = parcel.readString()!!,
                    dispatchedPackages = List(parcel.readInt()) { Package.CREATOR.createFromParcel(parcel) },
                    deliveredPackages = List(parcel.readInt()) { Package.CREATOR.createFromParcel(parcel) },
                    processingItems = if (parcel.readInt() == 0) null else Package.CREATOR.createFromParcel(parcel),
                    cancelledItems = if (parcel.readInt() == 0) null else Package.CREATOR.createFromParcel(parcel),
                    returnedItems = if (parcel.readInt() == 0) null else Package.CREATOR.createFromParcel(parcel),
                    shippingAddress = if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                    paymentMethod = if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
                    shippingMethod = parcel.readString(),
                    totals = List(parcel.readInt()) { Total.CREATOR.createFromParcel(parcel) },
                    hasCancelableItems = parcel.readInt() != 0,
                    email = parcel.readString()!!,
                    seOrderNumber = parcel.readString()!!,
                    seOriginalOrderNumber = if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Suborder?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The same flags are passed unchanged to each nested writeToParcel call.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderUuid)
        parcel.writeString(orderNumberFormatted)
        parcel.writeString(orderDate)
        parcel.writeInt(dispatchedPackages.size)
        dispatchedPackages.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(deliveredPackages.size)
        deliveredPackages.forEach { it.writeToParcel(parcel, flags) }
        // A 0/1 marker is written before each nullable object so that createFromParcel knows
        // whether to decode one.
        if (processingItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            processingItems.writeToParcel(parcel, flags)
        }
        if (cancelledItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelledItems.writeToParcel(parcel, flags)
        }
        if (returnedItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnedItems.writeToParcel(parcel, flags)
        }
        if (shippingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shippingAddress.writeToParcel(parcel, flags)
        }
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentMethod.writeToParcel(parcel, flags)
        }
        parcel.writeString(shippingMethod)
        parcel.writeInt(totals.size)
        totals.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (hasCancelableItems) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(seOrderNumber)
        if (seOriginalOrderNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(seOriginalOrderNumber)
        }
    }
}
