/*
 * Reads the answer to placing an order into a CheckoutSubmitObject. The nested "order" is handed
 * to the injected OrderJsonMapper, so the parsing of that order lives there.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;

import javax.inject.Inject;

/**
 * Reads the answer to placing an order ({status, message, order_uuid, se_order_number, order}).
 */
public class CheckoutSubmitObjectJsonMapper extends OpJsonMapper<CheckoutSubmitObject> {

    /**
     * Injected, and used only for the nested "order" object.
     */
    private final OrderJsonMapper orderMapper;

    @Inject
    public CheckoutSubmitObjectJsonMapper(OrderJsonMapper orderMapper) {
        this.orderMapper = orderMapper;
    }

    @Override
    public CheckoutSubmitObject fromJson(JsonElement json) {
        assertJsonObject(json);
        CheckoutSubmitObject object = new CheckoutSubmitObject();
        object.setStatus(getString(json, "status"));
        object.setMessage(getString(json, "message"));
        object.setOrderUuid(getString(json, "order_uuid"));
        object.setSeOrderNumber(getString(json, "se_order_number"));
        JsonElement order = getJsonElement(json, "order");
        // When "order" is absent or is not an object, the order is left unset instead of being
        // parsed.
        if (order != null && order.isJsonObject()) {
            object.setOrder(orderMapper.fromJson(order));
        }
        return object;
    }

    @Override
    public JsonElement toJson(CheckoutSubmitObject object) {
        throw new UnsupportedOperationException();
    }
}
