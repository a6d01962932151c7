package com.telvovel.opcart.commons.domain.model.replacement

import android.os.Parcel
import android.os.Parcelable

/**
 * Replacement model data class.
 *
 * @property expiresAt [String] replacement expiration date.
 * @property image     [String] replacement image URL.
 * @property name      [String] replacement name.
 * @property price     [Float] replacement price.
 * @property quantity  [Int] replacement quantity.
 * @property sku       [String] replacement SKU.
 * @property url       [String] replacement URL.
 */
data class Replacement(
    val expiresAt: String?,
    val image: String?,
    val name: String?,
    val price: Float?,
    val quantity: Int?,
    val sku: String?,
    val url: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel exactly; any reorder or added field shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(expiresAt)
            writeString(image)
            writeString(name)
            // Nullable numbers are written as a presence flag (0 absent, 1 present) followed by
            // the value, so the reader can restore null.
            if (price == null) writeInt(0)
            else {
                writeInt(1)
                writeFloat(price)
            }
            if (quantity == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(quantity)
            }
            writeString(sku)
            writeString(url)
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Replacement> {
            // Reads in the same order as writeToParcel, consuming the flag before each nullable
            // number.
            override fun createFromParcel(parcel: Parcel): Replacement = Replacement(
                expiresAt = parcel.readString(),
                image = parcel.readString(),
                name = parcel.readString(),
                price = if (parcel.readInt() == 0) null else parcel.readFloat(),
                quantity = if (parcel.readInt() == 0) null else parcel.readInt(),
                sku = parcel.readString(),
                url = parcel.readString()
            )

            override fun newArray(size: Int): Array<Replacement?> = arrayOfNulls(size)
        }
    }
}
