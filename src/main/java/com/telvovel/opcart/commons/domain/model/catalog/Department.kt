/*
 * Department is a catalog model that Android can pass through a Parcel, with its categories nested
 * inside it. writeToParcel writes id, url and shortName, then the category count, then each
 * category. CREATOR reads the fields back in that same order, so the two must change together.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import android.os.Parcel
import android.os.Parcelable

data class Department(
        var id: String = "",
        var url: String? = null,
        var shortName: String? = null,
        var categories: List<Category> = listOf()
) : Parcelable {

    /**
     * Appends "-deals" to the url, so "shoes" becomes "shoes-deals". The result is null when url
     * is null.
     */
    fun dealsUrl(): String? = url?.let { "$it-deals" }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(url)
        writeString(shortName)
        with(categories) {
            writeInt(size)
            // Each category writes itself into the same parcel. The reader uses the count written
            // just above to know how many to read back.
            for (category in categories) category.writeToParcel(dest, flags)
        }
    }

    companion object {
        const val TABLE_NAME = "departments"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Department> {
            override fun createFromParcel(parcel: Parcel): Department {
                // The assertion holds because id is a non-null String, so writeToParcel always
                // wrote a value here.
                val id = parcel.readString()!!
                val url = parcel.readString()
                val shortName = parcel.readString()
                val size = parcel.readInt()
                val categories = mutableListOf<Category>()
                for (i in 0 until size) categories.add(Category.CREATOR.createFromParcel(parcel))
                return Department(id, url, shortName, categories)
            }

            override fun newArray(size: Int) = arrayOfNulls<Department>(size)
        }
    }
}
