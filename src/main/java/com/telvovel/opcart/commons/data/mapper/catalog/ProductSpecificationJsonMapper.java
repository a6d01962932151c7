/*
 * Builds a ProductSpecification from a JSON object, taking its name and folding the values array
 * into one display string. Writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.ProductSpecification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads a grid product's top specification {name|title, values[]{value}}; the values are joined
 * with ", ".
 */
public class ProductSpecificationJsonMapper extends OpJsonMapper<ProductSpecification> {

    @Inject
    public ProductSpecificationJsonMapper() {
    }

    @Override
    public ProductSpecification fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        ProductSpecification specification = new ProductSpecification();
        // name wins over title; title is read every time but only used when name is absent.
        specification.setName(getString(jsonElement, "name", getString(jsonElement, "title")));
        List<String> values = new ArrayList<>();
        JsonArray array = getJsonArray(jsonElement, "values");
        // Entries are walked in array order, so the joined string keeps the answer's order.
        for (int i = 0; i < array.size(); i++) {
            String value = getString(array.get(i), "value");
            // Entries without a value are skipped, so [{"value":"Red"},{},{"value":"Blue"}] gives
            // "Red, Blue", and an array with no values at all gives "".
            if (value != null) {
                values.add(value);
            }
        }
        specification.setValue(String.join(", ", values));
        return specification;
    }

    @Override
    public JsonElement toJson(ProductSpecification e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
