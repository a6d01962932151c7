/*
 * Three fixed English headlines for an order's status, each constant carrying the text that
 * getTitle returns; nothing here maps server values onto them.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

/**
 * The headline of an order's status details.
 */
public enum OrderStatusTitle {
    ORDER_BEING_PROCESSED("Your order is being processed"),
    ORDER_SHIPPED("Your order has shipped"),
    ORDER_CANCELED("Your order has been canceled");

    private final String title;

    OrderStatusTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
