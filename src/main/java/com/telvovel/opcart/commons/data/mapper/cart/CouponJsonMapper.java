/*
 * Builds a Coupon from one JSON object by copying its code, mobInfo and info strings through the
 * base mapper's getString. A coupon is never written back to JSON.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Coupon;

import javax.inject.Inject;

/**
 * Reads the coupon applied to the cart ({code, mobInfo, info}), as CouponKt.kt does.
 */
public class CouponJsonMapper extends OpJsonMapper<Coupon> {

    @Inject
    public CouponJsonMapper() {
    }

    @Override
    public Coupon fromJson(JsonElement json) {
        assertJsonObject(json);
        Coupon coupon = new Coupon();
        coupon.setCode(getString(json, "code"));
        coupon.setMobInfo(getString(json, "mobInfo"));
        coupon.setInfo(getString(json, "info"));
        return coupon;
    }

    @Override
    public JsonElement toJson(Coupon coupon) {
        // Any attempt to serialise a coupon throws, so callers cannot rely on a round trip.
        throw new UnsupportedOperationException();
    }
}
