/*
 * Converts a JSON object into a new WishlistPurchase by copying three string fields; the opposite
 * direction is not supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.product;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.WishlistPurchase;

import javax.inject.Inject;

public class WishlistPurchaseJsonMapper extends OpJsonMapper<WishlistPurchase> {
    @Inject
    public WishlistPurchaseJsonMapper() {
    }

    @Override
    public WishlistPurchase fromJson(JsonElement jsonElement) {
        // The object check runs before the model is created, so field reads only happen on an
        // element that passed the base-class check.
        assertJsonObject(jsonElement);
        WishlistPurchase model = new WishlistPurchase();
        model.setTitle(getString(jsonElement, "title"));
        model.setMessage(getString(jsonElement, "message"));
        // The wire key "image-path" feeds setImage, so the JSON name and the model property
        // differ.
        model.setImage(getString(jsonElement, "image-path"));
        return model;
    }

    @Override
    public JsonElement toJson(WishlistPurchase wishlistPurchase) {
        // One-way mapper: every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }
}
