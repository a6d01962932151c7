package com.telvovel.opcart.commons.domain.model.cart

import com.telvovel.opcart.commons.legacy.models.product.toSpecMap
import com.telvovel.opcart.commons.utility.jsonArray
import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONArray
import org.json.JSONObject
import java.io.InputStream

data class SavedForLaterItem(
    var name: String?,
    var hash: String?,
    var image: String?,
    var price: Float, // item price
    var pricePerUom: Float,
    var uomLabel: String?,
    var productUrl: String?,
    var specMap: Map<String, String>,
    var partNo: String?,
    var bundleHash: String? = null,
    var bundleParent: Boolean = false,
    var bundleChild: Boolean = false,
){
    companion object {
        /**
         * Orders by hash descending; a null hash counts as an empty string, so such items sort
         * last.
         */
        val comparator: Comparator<SavedForLaterItem> =
            kotlin.Comparator { item1, item2 -> item2.hash.orEmpty().compareTo(item1.hash.orEmpty()) }
    }
}

fun InputStream?.toSavedForLater(): List<SavedForLaterItem> {
    // Item objects are the values of "itemList", keyed by name; toJSONArray collects them in the
    // order names() gives, which the sort then replaces.
    val res = toJsonObject()?.optJSONObject("itemList")?.let {jObj ->
        jObj.toJSONArray(jObj.names())?.map { json -> (json as JSONObject).toSavedForLater() }?.filterNotNull()?.sortedWith(
            SavedForLaterItem.comparator
        )
    }
    // A null stream, unparseable input or a missing "itemList" all yield an empty list.
    return res?: emptyList()
}

fun JSONObject.toSavedForLater(): SavedForLaterItem {
    val location = SavedForLaterItem(
        hash = opt("hash") as? String,
        image = opt("image") as? String,
        partNo = opt("sku") as? String,
        name = opt("name") as? String,
        price = optDouble("price", 0.009).toFloat(),
        pricePerUom = optDouble("price_per_uom", 0.009).toFloat(),
        uomLabel = opt("uom_label") as? String,
        productUrl = opt("product_url") as? String,
        specMap = jsonArray("specs").toSpecMap()
    )
    optJSONArray("options")?.let {
        // The loop runs to length() inclusive; the extra index is absorbed because optJSONObject
        // returns null out of range, so the let body is skipped.
        for (i in 0 .. it.length()){
            it.optJSONObject(i)?.let { obj ->
                val value = obj.opt("value") as? String
                // When both option names occur, the one read last sets bundleHash; both flags can
                // end up true.
                when(obj.opt("name") as? String){
                    "OPBP" -> {
                        location.bundleParent = true
                        location.bundleHash = value
                    }
                    "OPBC" ->{
                        location.bundleChild = true
                        location.bundleHash = value
                    }
                }
            }
        }
    }
    return location
}
