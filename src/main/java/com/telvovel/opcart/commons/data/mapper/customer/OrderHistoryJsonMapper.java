/*
 * Maps one page of order history to an OrderHistoryContainer, delegating each order to the
 * injected OrderJsonMapper; writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.customer;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.OrderJsonMapper;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;

import javax.inject.Inject;

/**
 * A page of the customer's order history {orders[] (Order), total}: the orders of the page and how
 * many there are in all.
 */
public class OrderHistoryJsonMapper extends OpJsonMapper<OrderHistoryContainer> {

    private final OrderJsonMapper mOrderJsonMapper;

    @Inject
    public OrderHistoryJsonMapper(OrderJsonMapper orderJsonMapper) {
        mOrderJsonMapper = orderJsonMapper;
    }

    @Override
    public OrderHistoryContainer fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        OrderHistoryContainer container = new OrderHistoryContainer();
        // Orders are set first because the total fallback below reads their count.
        container.setOrders(mOrderJsonMapper.collectionFromJson(jsonElement, "orders"));
        // A missing total falls back to the page's own size: 10 orders and no total give a count
        // of 10, even when more pages exist.
        container.setCount(getInteger(jsonElement, "total", container.getOrders().size()));
        return container;
    }

    @Override
    public JsonElement toJson(OrderHistoryContainer e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
