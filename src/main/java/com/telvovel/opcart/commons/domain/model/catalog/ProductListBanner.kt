/*
 * Describes a banner injected into a product list that can cross a Parcel as its three strings.
 * spanSize is not written, so a recreated banner has span 1 again.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

/**
 * Data class for product list injected banner
 */
data class ProductListBanner(val link: String, val bigImage: String, val mobileImage: String) : Parcelable {

    /**
     * Because spanSize is declared outside the constructor, it takes no part in equals, hashCode
     * or copy.
     */
    var spanSize = 1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(link)
        writeString(bigImage)
        writeString(mobileImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductListBanner> {
            override fun createFromParcel(parcel: Parcel) =
                    ProductListBanner(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ProductListBanner>(size)
        }

        const val BIG_BANNER_RATIO = 5.0
    }
}
