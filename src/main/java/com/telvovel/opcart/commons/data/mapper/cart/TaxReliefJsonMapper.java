/*
 * Builds a TaxRelief from a JSON object, mapping is_available to the eligible flag, is_applied to
 * applied and copying disabled_coupon_code as text; writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.cart.TaxRelief;

import javax.inject.Inject;

/**
 * Reads the order's tax relief ({is_available, is_applied, disabled_coupon_code}), as
 * TaxReliefKt.kt does; an order without one gives null.
 */
public class TaxReliefJsonMapper extends OpJsonMapper<TaxRelief> {

    @Inject
    public TaxReliefJsonMapper() {
    }

    @Override
    public TaxRelief fromJson(JsonElement json) {
        // Anything that getAsJsonObject cannot give as an object yields null instead of a
        // TaxRelief, so callers must handle a missing relief.
        if (getAsJsonObject(json) == null) {
            return null;
        }
        TaxRelief taxRelief = new TaxRelief();
        // Absent flags read as false, so a relief that sends no flags is neither eligible nor
        // applied.
        taxRelief.setEligible(getBoolean(json, "is_available", false));
        taxRelief.setApplied(getBoolean(json, "is_applied", false));
        taxRelief.setDisabledCouponCode(getString(json, "disabled_coupon_code"));
        return taxRelief;
    }

    @Override
    public JsonElement toJson(TaxRelief taxRelief) {
        throw new UnsupportedOperationException();
    }
}
