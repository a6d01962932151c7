/*
 * Reads a variant's coupon code, text and URL into a CouponData, or returns null when there is no
 * usable coupon object. VariantJsonMapper calls it for a variant's "couponData" member.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.CouponData;

import javax.inject.Inject;

public class CouponDataJsonMapper extends OpJsonMapper<CouponData> {

    @Inject
    public CouponDataJsonMapper() {}

    @Override
    public CouponData fromJson(JsonElement json) {
        // Null input, a non-object such as an array or primitive, and an empty object {} all give
        // null. Callers therefore see no coupon at all, never a CouponData whose fields are all
        // unset.
        if (json != null && json.isJsonObject() && json.getAsJsonObject().size() != 0) {
            CouponData data = new CouponData();
            data.setCouponCode(getString(json, "variant_coupon_code"));
            data.setCouponText(getString(json, "variant_coupon_text"));
            data.setCouponUrl(getString(json, "variant_coupon_url"));
            return data;
        }
        return null;
    }

    @Override
    public JsonElement toJson(CouponData obj) {
        // Only reading is supported; any call to serialize a CouponData throws.
        throw new UnsupportedOperationException("Should not be used");
    }

}
