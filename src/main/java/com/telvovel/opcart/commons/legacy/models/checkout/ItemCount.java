/*
 * Holds a single item count as a plain mutable int, which stays 0 until setItemsCount is called.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;


/**
 * The number of items in the cart.
 */
public class ItemCount {

    int itemsCount;

    public ItemCount() {
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

}
