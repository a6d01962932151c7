/*
 * Holds one search suggestion with its text, link, scope name and product count. It flattens the
 * suggestion into an Android Parcel through writeToParcel and rebuilds it through CREATOR.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class Suggest(
        val text: String? = null,
        val url: String? = null,
        val scopeName: String? = null,
        val count: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(url)
        dest.writeString(scopeName)
        dest.writeInt(count)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Suggest> = object : Parcelable.Creator<Suggest> {

            // A Parcel carries no field names, so this must read the values in exactly the order
            // writeToParcel wrote them. Reordering either side would silently swap text, url and
            // scopeName.
            override fun createFromParcel(source: Parcel) = Suggest(
                source.readString(), // text
                source.readString(), // url
                source.readString(), // scopeName
                source.readInt() // count
            )

            override fun newArray(size: Int): Array<Suggest?> = arrayOfNulls(size)
        }
    }
}
