/*
 * Adapts the Gson-based mapper interface to the stream-based Kotlin parser. The incoming element
 * is turned back into JSON text, encoded as UTF-8 bytes and parsed from an in-memory stream, so
 * both code paths read saved items the same way.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItemKt;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;

/**
 * The saved-for-later list {itemList{<key>:{hash, image, sku, name, price, price_per_uom, uom_label,
 * product_url, specs[], options[]}}}, read by the same parser as the Kotlin repository
 * (SavedForLaterItemKt.toSavedForLater): items sorted with their bundles, none for a missing list.
 */
public class SavedForLaterJsonMapper extends OpJsonMapper<List<SavedForLaterItem>> {

    @Inject
    public SavedForLaterJsonMapper() {
    }

    @Override
    public List<SavedForLaterItem> fromJson(JsonElement jsonElement) {
        // A null element becomes empty text, so the parser receives an empty stream rather than a
        // null.
        String json = jsonElement == null ? "" : jsonElement.toString();
        return SavedForLaterItemKt.toSavedForLater(new ByteArrayInputStream(json.getBytes(StandardCharsets.UTF_8)));
    }

    @Override
    public JsonElement toJson(List<SavedForLaterItem> items) {
        throw new UnsupportedOperationException();
    }
}
