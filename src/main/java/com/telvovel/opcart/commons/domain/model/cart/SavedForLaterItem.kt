/*
 * Models an item saved for later, fills it from JSON and moves it through Android Parcels. JSON
 * parsing reads the itemList object, turns each value into an item, marks bundle parents and
 * children from the options array, then sorts so unbundled items come first and each bundle's
 * parent precedes the rest of its bundle. writeToParcel and createFromParcel must write and read
 * fields in one fixed order.
 */
package com.telvovel.opcart.commons.domain.model.cart

import android.os.Parcel
import android.os.Parcelable
import com.telvovel.opcart.commons.legacy.models.product.toSpecMap
import com.telvovel.opcart.commons.utility.jsonArray
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

data class SavedForLaterItem(
    val name: String?,
    val hash: String?,
    val image: String?,
    val price: Float = 0.009f,
    val pricePerUom: Float = 0.009f,
    val uomLabel: String?,
    val productUrl: String?,
    val topSpecs: LinkedHashMap<String, String> = LinkedHashMap(),
    val sku: String?,
    var bundleHash: String? = null,
    var isBundleParent: Boolean = false,
    var isBundleChild: Boolean = false
) : Parcelable {

    /**
     * Field order here is the wire format; createFromParcel reads in exactly this sequence, so
     * adding or moving a field means changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(hash)
        parcel.writeString(image)
        parcel.writeFloat(price)
        parcel.writeFloat(pricePerUom)
        parcel.writeString(uomLabel)
        parcel.writeString(productUrl)
        // The spec map is stored as its size followed by key/value pairs, e.g. two specs give 2,
        // k1, v1, k2, v2.
        parcel.writeInt(topSpecs.size)
        topSpecs.entries.forEach {
            parcel.writeString(it.key)
            parcel.writeString(it.value)
        }
        parcel.writeString(sku)
        parcel.writeString(bundleHash)
        // Flags travel as ints, 1 for true and 0 for false.
        parcel.writeInt(if (isBundleParent) 1 else 0)
        parcel.writeInt(if (isBundleChild) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SavedForLaterItem> = object : Parcelable.Creator<SavedForLaterItem> {
            override fun createFromParcel(parcel: Parcel): SavedForLaterItem {
                val name: String? = parcel.readString()
                val hash: String? = parcel.readString()
                val image: String? = parcel.readString()
                val price: Float = parcel.readFloat()
                val pricePerUom: Float = parcel.readFloat()
                val uomLabel: String? = parcel.readString()
                val productUrl: String? = parcel.readString()
                // The size written first tells how many key/value pairs follow; LinkedHashMap
                // keeps them in written order.
                val topSpecsSize = parcel.readInt()
                val topSpecs = LinkedHashMap<String?, String?>(topSpecsSize)
                for (i in 0 until topSpecsSize) {
                    topSpecs[parcel.readString()] = parcel.readString()
                }
                val sku: String? = parcel.readString()
                val bundleHash: String? = parcel.readString()
                // Any nonzero int reads as true.
                val isBundleParent: Boolean = parcel.readInt() != 0
                val isBundleChild: Boolean = parcel.readInt() != 0
                // Entries were written from a non-null map, so they are read back as-is
                @Suppress("UNCHECKED_CAST")
                val specs = topSpecs as LinkedHashMap<String, String>
                return SavedForLaterItem(
                    name, hash, image, price, pricePerUom, uomLabel, productUrl,
                    specs, sku, bundleHash, isBundleParent, isBundleChild
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SavedForLaterItem>(size)
        }

        /**
         * Unbundled items sort first, bundles sort by hash string, and within one bundle the
         * parent goes before the rest. Example: A without hash, B child of b, C parent of b and D
         * with hash a sort to A, D, C, B. A new Comparator is built on each access.
         */
        val comparator: Comparator<SavedForLaterItem>
            get() = Comparator { lhs, rhs ->
                when {
                    lhs.bundleHash == null && rhs.bundleHash != null -> -1
                    lhs.bundleHash != null && rhs.bundleHash == null -> 1
                    lhs.bundleHash == null && rhs.bundleHash == null -> 0
                    lhs.bundleHash != rhs.bundleHash -> lhs.bundleHash!!.compareTo(rhs.bundleHash!!)
                    lhs.isBundleParent -> -1
                    rhs.isBundleParent -> 1
                    else -> 0
                }
            }
    }
}


/**
 * Values of the itemList object are taken in the order of its names, parsed and sorted; a missing
 * stream, object or key list yields an empty list. Each value is cast to JSONObject, so a
 * non-object value throws.
 */
fun InputStream?.toSavedForLater(): List<SavedForLaterItem> {
    val res = toJsonObject()?.optJSONObject("itemList")?.let {jObj ->
        jObj.toJSONArray(jObj.names())?.map { json -> (json as JSONObject).toSavedForLater() }?.filterNotNull()?.sortedWith(
            SavedForLaterItem.comparator
        )
    }
    return res?: emptyList()
}

/**
 * Missing string keys give null fields and missing prices fall back to 0.009.
 */
fun JSONObject.toSavedForLater(): SavedForLaterItem {
    val location = SavedForLaterItem(
        hash = opt("hash") as? String,
        image = opt("image") as? String,
        sku = opt("sku") as? String,
        name = opt("name") as? String,
        price = optDouble("price", 0.009).toFloat(),
        pricePerUom = optDouble("price_per_uom", 0.009).toFloat(),
        uomLabel = opt("uom_label") as? String,
        productUrl = opt("product_url") as? String,
        topSpecs = jsonArray("specs").toSpecMap()
    )
    // Options named OPBP mark a bundle parent and OPBC a bundle child; either sets bundleHash from
    // the option's value, which the comparator groups by.
    optJSONArray("options")?.let {
        for (i in 0 .. it.length()){
            it.optJSONObject(i)?.let { obj ->
                val value = obj.opt("value") as? String
                when(obj.opt("name") as? String){
                    "OPBP" -> {
                        location.isBundleParent = true
                        location.bundleHash = value
                    }
                    "OPBC" ->{
                        location.isBundleChild = true
                        location.bundleHash = value
                    }
                }
            }
        }
    }
    return location
}
