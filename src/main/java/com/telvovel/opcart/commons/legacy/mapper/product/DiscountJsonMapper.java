package com.telvovel.opcart.commons.legacy.mapper.product;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.Discount;

import javax.inject.Inject;

/**
 * Maps a discount; null or non-object input gives null instead of an exception.
 */
public class DiscountJsonMapper extends OpJsonMapper<Discount> {

    @Inject
    public DiscountJsonMapper() {}

    @Override
    public Discount fromJson(JsonElement json) {
        if (json != null && json.isJsonObject()) {
            Discount obj = new Discount();
            // A missing value becomes 0.0, while a missing percent stays null.
            obj.setValue(getDouble(json, "value", 0.0));
            obj.setPercent(getInteger(json, "percent"));
            return obj;
        }
        return null;
    }

    @Override
    public JsonElement toJson(Discount obj) {
        throw new UnsupportedOperationException();
    }

}
