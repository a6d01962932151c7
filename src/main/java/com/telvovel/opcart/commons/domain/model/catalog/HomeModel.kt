/*
 * Holds the home screen's popular categories and its product blocks. Each block pairs a product
 * list with an optional title and view-all url.
 */
package com.telvovel.opcart.commons.domain.model.catalog

/**
 * Data model for home screen
 */
data class HomeModel(
        val categories: List<Category> = listOf(),
        val blocks: List<ProductBlock> = listOf()
) {

    data class ProductBlock(
            val title: String? = null,
            val url: String? = null,
            val products: List<ProductInfo> = listOf()
    )
}
