/*
 * Models one order line with quantity, bundle flags, price and return or cancel details, and
 * implements Parcelable by hand. writeToParcel writes the fields in a fixed sequence, and
 * CREATOR.createFromParcel reads them back by position in that same sequence, so adding, removing
 * or reordering a field means changing both together.
 */
package com.telvovel.opcart.commons.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderItem(
    val uuid: String,
    val title: String,
    val url: String,
    val imageUrl: String,
    var quantity: Int,
    val isBundleParent: Boolean,
    val isBundleItem: Boolean,
    val isLastBundleItem: Boolean,
    val isFinalSale: Boolean,
    val status: String? = null,
    val price: Float,
    val sku: String,
    val isCancelable: Boolean,
    val rmaRequestId: Int = 0,
    var returnableQuantity: Int = 0,
    val reasonUnreturnable: String? = null,
    val hash: String? = null,
    val bundleHash: String? = null
) : Parcelable {

    /**
     * Booleans are written as ints, 1 or 0, and read back with readInt() != 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(uuid)
        writeString(title)
        writeString(url)
        writeString(imageUrl)
        writeInt(quantity)
        writeInt(if (isBundleParent) 1 else 0)
        writeInt(if (isBundleItem) 1 else 0)
        writeInt(if (isLastBundleItem) 1 else 0)
        writeInt(if (isFinalSale) 1 else 0)
        writeString(status)
        writeFloat(price)
        writeString(sku)
        writeInt(if (isCancelable) 1 else 0)
        writeInt(rmaRequestId)
        writeInt(returnableQuantity)
        writeString(reasonUnreturnable)
        writeString(hash)
        writeString(bundleHash)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderItem> = object : Parcelable.Creator<OrderItem> {

            override fun createFromParcel(source: Parcel): OrderItem = with(source) {
                // The first four strings and sku are read with !!, so a null in any of those slots
                // throws here; defaults such as rmaRequestId = 0 are always replaced by the value
                // in the parcel.
                OrderItem(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readInt(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readInt() != 0,
                    readString(),
                    readFloat(),
                    readString()!!,
                    readInt() != 0,
                    readInt(),
                    readInt(),
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<out OrderItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
