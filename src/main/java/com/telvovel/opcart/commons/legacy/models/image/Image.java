/*
 * Extends UrlItem with an int variantId, 0 when unset, and a type string. getFullUrl is not
 * overridden, so it returns url unchanged.
 */
package com.telvovel.opcart.commons.legacy.models.image;

import com.telvovel.opcart.commons.legacy.models.product.UrlItem;

import org.parceler.Parcel;

/**
 * A product, variant, brand or category image; url is the image's full address.
 */
@Parcel
public class Image extends UrlItem {

    int variantId;

    String type;

    public Image() {
    }

    public int getVariantId() {
        return variantId;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
