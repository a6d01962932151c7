/*
 * Maps one product-availability notification JSON object to a DvorAvailableProduct, copying id and
 * name; the input must be an object and writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorAvailableProduct;

import javax.inject.Inject;

/**
 * One product-availability notification {id, name}.
 */
public class DvorAvailableProductJsonMapper extends OpJsonMapper<DvorAvailableProduct> {

    @Inject
    public DvorAvailableProductJsonMapper() {
    }

    @Override
    public DvorAvailableProduct fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        DvorAvailableProduct product = new DvorAvailableProduct();
        // Both fields are read with getString, so the model holds the id as text, not as a number.
        product.setId(getString(jsonElement, "id"));
        product.setName(getString(jsonElement, "name"));
        return product;
    }

    @Override
    public JsonElement toJson(DvorAvailableProduct e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
