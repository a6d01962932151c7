/*
 * Builds a HomeModel from a JSON stream by finding every "block<index>_items" key. It uses each
 * index to gather that block's products, title and view-all url, and also reads the popular
 * categories.
 */
package com.telvovel.opcart.commons.domain.model.catalog

import com.telvovel.opcart.commons.utility.map
import com.telvovel.opcart.commons.utility.toJsonObject
import java.io.InputStream

fun InputStream.toHomeModel(): HomeModel {
    // The lazy group captures the text between "block" and "_items", so "block2_items" yields "2".
    val blocksRegex = "block(.+?)_items".toRegex()
    with(toJsonObject()) {
        // Block indexes taken from keys like "block<index>_items"
        val indexes = this?.names()?.map { it as? String }?.filterNotNull()
                ?.mapNotNull { blocksRegex.find(it)?.groups?.get(1)?.value }
        val blocks = indexes?.map {
                    val products = this?.optJSONArray("block${it}_items").toProducts()
                    val title = this?.opt("block${it}_title") as? String
                    // View-all urls sit in the nested "info_links" object rather than at the top
                    // level.
                    val url = this?.optJSONObject("info_links")?.opt("block${it}_view_all_url") as? String
                    HomeModel.ProductBlock(title, url, products)
                } ?: listOf()
        val categories = this?.optJSONArray("popular_categories")?.toCategories() ?: listOf()
        return HomeModel(categories, blocks)
    }
}
