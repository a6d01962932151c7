/*
 * Holds a flag's type and display text as two plain strings that Parceler copies; the type is not
 * checked against any fixed set here, and either string may be null.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * A flag a product shows (e.g. "new", "sale"): its type and text.
 */
@Parcel
public class VariantFlag {

    String type;

    String text;

    public VariantFlag() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
