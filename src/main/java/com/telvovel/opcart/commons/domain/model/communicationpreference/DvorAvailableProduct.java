/*
 * A plain mutable holder of two strings with no logic of its own; both fields are null until a
 * caller sets them.
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * A product the customer asked to be told about when it is back in stock: the notification's id
 * (used to remove it) and the product's name.
 */
public class DvorAvailableProduct {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
