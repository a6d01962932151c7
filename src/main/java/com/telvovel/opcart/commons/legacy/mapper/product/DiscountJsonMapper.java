/*
 * Reads a discount's value and percent from a JSON object into a Discount. VariantJsonMapper uses
 * it for a variant's "discount" member, and writing back is unsupported.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.Discount;

import javax.inject.Inject;

public class DiscountJsonMapper extends OpJsonMapper<Discount> {

    @Inject
    public DiscountJsonMapper() {}

    @Override
    public Discount fromJson(JsonElement json) {
        // Null or non-object input yields null. Unlike CouponDataJsonMapper, an empty object still
        // produces a Discount.
        if (json != null && json.isJsonObject()) {
            Discount discount = new Discount();
            // The value falls back to 0.0, while the percent is read with no fallback argument.
            discount.setValue(getDouble(json, "value", 0.0));
            discount.setPercent(getInteger(json, "percent"));
            return discount;
        }
        return null;
    }

    @Override
    public JsonElement toJson(Discount obj) {
        throw new UnsupportedOperationException();
    }

}
