/*
 * A title and value pair, both plain strings copied by Parceler; value stays text even when it
 * looks numeric, and either may be null.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * An option of a bundle variant: its title and value.
 */
@Parcel
public class BundleOptions {

    String title;

    String value;

    public BundleOptions() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
