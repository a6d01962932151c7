/*
 * One page of order history. count is a separate int, so it can exceed orders.size() when more
 * pages exist. orders stays null until set, and setOrders stores the caller's list itself rather
 * than a copy.
 */
package com.telvovel.opcart.commons.legacy.models.customer;

import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import java.util.List;

/**
 * A page of the customer's order history: the orders and how many there are in all.
 */
public class OrderHistoryContainer {

    int count;
    List<Order> orders;

    public OrderHistoryContainer() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

}
