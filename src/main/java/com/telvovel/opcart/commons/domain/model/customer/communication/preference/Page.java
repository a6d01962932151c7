/*
 * Holds a page's name and description, and gives the class value semantics through copy, equals
 * and hashCode, all based on exactly those two fields.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.Objects;

/**
 * The heading of a communication preferences page: its name and the explanation shown under it.
 */
public class Page {
    private String mName;
    private String mDescription;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Returns a new instance with the same two strings, so a copy equals its source until either
     * one is changed through a setter.
     */
    public Page copy() {
        Page copy = new Page();
        copy.mName = mName;
        copy.mDescription = mDescription;
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Page)) return false;
        Page page = (Page) o;
        // Objects.equals treats two nulls as equal, so two pages with no fields set compare equal.
        return Objects.equals(mName, page.mName) && Objects.equals(mDescription, page.mDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mDescription);
    }
}
