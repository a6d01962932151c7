/*
 * Reads an order's status details and derives a display title from the style text.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusDetails;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusStyle;
import com.telvovel.opcart.commons.legacy.models.checkout.OrderStatusTitle;

import javax.inject.Inject;

/**
 * Reads an order's "order_status_details" ({title, description, style}).
 */
public class OrderStatusDetailsJsonMapper extends OpJsonMapper<OrderStatusDetails> {

    @Inject
    public OrderStatusDetailsJsonMapper() {
    }

    @Override
    public OrderStatusDetails fromJson(JsonElement json) {
        // Anything that is not an object yields null.
        if (json == null || !json.isJsonObject()) return null;
        OrderStatusDetails details = new OrderStatusDetails();
        details.setTitleRoute(getString(json, "title"));
        details.setDescriptionRoute(getString(json, "description"));
        details.setStyleText(getString(json, "style"));
        // The raw style text is kept, and the OrderStatusStyle that OrderStatusDetails.get
        // resolves from it is stored beside it.
        OrderStatusStyle style = OrderStatusStyle.get(details.getStyleText());
        details.setOrderStatusStyle(style);
        // Only PROCESSING, SHIPPED and CANCELED map to an OrderStatusTitle.
        switch (style) {
            case PROCESSING:
                details.setOrderStatusTitle(OrderStatusTitle.ORDER_BEING_PROCESSED);
                break;
            case SHIPPED:
                details.setOrderStatusTitle(OrderStatusTitle.ORDER_SHIPPED);
                break;
            case CANCELED:
                details.setOrderStatusTitle(OrderStatusTitle.ORDER_CANCELED);
                break;
            // Any other style leaves the order status title unset.
            default:
                break;
        }
        return details;
    }

    @Override
    public JsonElement toJson(OrderStatusDetails details) {
        throw new UnsupportedOperationException();
    }
}
