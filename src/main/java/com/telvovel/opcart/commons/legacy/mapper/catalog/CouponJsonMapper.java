/*
 * Reads the coupon that a posted review earned, returning null when the answer has none.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewKt;
import com.telvovel.opcart.commons.utility.InputStreamKt;

import javax.inject.Inject;

/**
 * Reads the coupon a posted review earned ({couponCode, title, description, savingPercent,
 * isExpired, expiresAt}); null when the answer has none.
 */
public class CouponJsonMapper extends OpJsonMapper<Coupon> {

    @Inject
    public CouponJsonMapper() {
    }

    @Override
    public Coupon fromJson(JsonElement json) {
        // A missing element or a non-object gives null before any conversion.
        if (json == null || !json.isJsonObject()) return null;
        // The Gson tree is converted to a JSONObject, and ReviewKt.toCoupon then builds the Coupon
        // from that.
        return ReviewKt.toCoupon(InputStreamKt.toJSONObject(json));
    }

    @Override
    public JsonElement toJson(Coupon coupon) {
        throw new UnsupportedOperationException();
    }
}
