/*
 * Reads a product from a listing answer. ProductInfoKt.toProduct parses the element into a
 * ProductInfo, and ProductInfo.toProduct then converts that into the legacy Product.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfoKt;
import com.telvovel.opcart.commons.legacy.models.product.Product;

import javax.inject.Inject;

/**
 * Reads a product of a listing answer as the legacy Product: the product is parsed as ProductInfo
 * (ProductInfo.kt reads the store's product shape) and converted.
 */
public class ProductJsonMapper extends OpJsonMapper<Product> {

    @Inject
    public ProductJsonMapper() {
    }

    /**
     * Only delegates to fromJson.
     */
    public Product fromResponse(JsonElement json) {
        return fromJson(json);
    }

    @Override
    public Product fromJson(JsonElement json) {
        // A null ProductInfo is passed through as a null Product.
        ProductInfo info = ProductInfoKt.toProduct(json);
        return info == null ? null : info.toProduct();
    }

    @Override
    public JsonElement toJson(Product product) {
        throw new UnsupportedOperationException();
    }
}
