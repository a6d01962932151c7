/*
 * Holds the list of priced lines for an order and offers one lookup per line kind. Each lookup is
 * a linear search of the list by type string. The list starts empty, so every lookup on a fresh
 * instance returns null until setItems supplies lines.
 */
package com.telvovel.opcart.commons.domain.model.cart;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class OrderSummary implements Serializable {

    /**
     * Collections.emptyList is immutable, so callers must replace the list through setItems rather
     * than add to it.
     */
    private List<OrderSummaryItem> items = Collections.emptyList();

    public List<OrderSummaryItem> getItems() {
        return items;
    }

    public void setItems(List<OrderSummaryItem> items) {
        this.items = items;
    }

    public OrderSummaryItem getSubtotal() {
        return getSummaryByType(OrderSummaryItem.SUBTOTAL);
    }

    public OrderSummaryItem getShipping() {
        return getSummaryByType(OrderSummaryItem.SHIPPING);
    }

    public OrderSummaryItem getCoupon() {
        return getSummaryByType(OrderSummaryItem.COUPON);
    }

    public OrderSummaryItem getStoreCredits() {
        return getSummaryByType(OrderSummaryItem.STORE_CREDITS);
    }

    public OrderSummaryItem getPromoCredits() {
        return getSummaryByType(OrderSummaryItem.PROMO_CREDITS);
    }

    public OrderSummaryItem getGiftCertificate() {
        return getSummaryByType(OrderSummaryItem.GIFT_CERTIFICATE);
    }

    public OrderSummaryItem getSalesTax() {
        return getSummaryByType(OrderSummaryItem.SALES_TAX);
    }

    public OrderSummaryItem getGrandTotal() {
        return getSummaryByType(OrderSummaryItem.GRAND_TOTAL);
    }

    /**
     * Returns the first item whose type equals the given constant, or null when none does. For
     * example, with items of types subtotal and tax, getShipping returns null. The type of each
     * item scanned must be non-null, because equals is called on it.
     */
    private OrderSummaryItem getSummaryByType(final String type) {
        for (OrderSummaryItem item : items) {
            if (item.getType().equals(type)) {
                return item;
            }
        }
        return null;
    }
}
