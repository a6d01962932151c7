/*
 * Turns a JSON suggestion response into Suggest objects: toSuggests walks suggested.taxonomies and
 * converts each JSON object in it through toSuggest.
 */
@file:JvmName("SuggestKt")

package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import org.json.JSONObject
import java.io.InputStream

fun JSONObject.toSuggest(): Suggest {
    val text = opt("text") as? String
    var url = opt("search_url") as? String
    var count = 0
    var scopeName: String? = null

    // When a payload is present, its direct_link replaces search_url even if direct_link is
    // missing, which leaves url null.
    optJSONObject("payload")?.let {
        url = it.opt("direct_link") as? String
        count = it.optInt("product_count", 0)

        scopeName = it.optJSONObject("scope")
            ?.opt("name") as? String
    }

    return Suggest(text, url, scopeName, count)
}

fun InputStream.toSuggests(): List<Suggest> {
    // A null at any step yields an empty list. Array items that are not objects are skipped, and
    // suggestions with count 0 or a null or blank url are dropped.
    return this.toJsonObject()
        ?.optJSONObject("suggested")
        ?.optJSONArray("taxonomies")
        ?.map { (it as? JSONObject)?.toSuggest() }
        ?.filterNotNull()
        ?.filter { it.count > 0 && !it.url.isNullOrBlank() }
        .orEmpty()
}
