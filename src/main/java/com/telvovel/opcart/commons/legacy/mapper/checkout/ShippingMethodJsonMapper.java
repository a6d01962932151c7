/*
 * Reads one shipping method offered for the cart into a ShippingMethod.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;

import javax.inject.Inject;

/**
 * Reads a shipping method of the cart ({name, price, estimates}).
 */
public class ShippingMethodJsonMapper extends OpJsonMapper<ShippingMethod> {

    @Inject
    public ShippingMethodJsonMapper() {
    }

    @Override
    public ShippingMethod fromJson(JsonElement json) {
        // Each method must be an object.
        assertJsonObject(json);
        ShippingMethod method = new ShippingMethod();
        method.setName(getString(json, "name"));
        // The price is kept as the string the server sent and is not parsed into a number.
        method.setPrice(getString(json, "price"));
        method.setEstimates(getString(json, "estimates"));
        return method;
    }

    @Override
    public JsonElement toJson(ShippingMethod method) {
        throw new UnsupportedOperationException();
    }
}
