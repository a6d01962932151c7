/*
 * Gathers per-variant stock messages from a stock JSON answer into one map keyed by variant id,
 * which becomes the OpProductAvailability's variants map. The top-level availability object is
 * read first, then each product's object; the product ids themselves are dropped. Writing back is
 * not supported.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads a stock answer: availability{variantId: message}, and for several products also
 * products{productId: {variantId: message}}; all variants end up in one map.
 */
public class OpProductAvailabilityJsonMapper extends OpJsonMapper<OpProductAvailability> {

    @Inject
    public OpProductAvailabilityJsonMapper() {
    }

    @Override
    public OpProductAvailability fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        Map<Integer, String> variants = new HashMap<>();
        // A missing availability object adds nothing, since put returns early on null.
        put(variants, getJsonObject(jsonElement, "availability"));
        JsonObject products = getJsonObject(jsonElement, "products");
        if (products != null) {
            for (Map.Entry<String, JsonElement> product : products.entrySet()) {
                // Product entries that are not objects are skipped.
                if (product.getValue().isJsonObject()) {
                    put(variants, product.getValue().getAsJsonObject());
                }
            }
        }
        OpProductAvailability availability = new OpProductAvailability();
        availability.setVariantsAvailability(variants);
        return availability;
    }

    /**
     * Copies every primitive entry of messages into variants, skipping nested objects and arrays.
     * A key that is not a decimal integer makes Integer.valueOf throw NumberFormatException. A
     * variant id seen twice keeps the message written last, so a products entry overrides the
     * top-level one for the same id.
     */
    private static void put(Map<Integer, String> variants, JsonObject messages) {
        if (messages == null) return;
        for (Map.Entry<String, JsonElement> entry : messages.entrySet()) {
            if (entry.getValue().isJsonPrimitive()) {
                variants.put(Integer.valueOf(entry.getKey()), entry.getValue().getAsString());
            }
        }
    }

    @Override
    public JsonElement toJson(OpProductAvailability e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
