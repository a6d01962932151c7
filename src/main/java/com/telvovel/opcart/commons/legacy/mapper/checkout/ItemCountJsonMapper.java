/*
 * Reads the cart's item count into an ItemCount.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.ItemCount;

import javax.inject.Inject;

/**
 * Reads the cart's quick info ({items_count}).
 */
public class ItemCountJsonMapper extends OpJsonMapper<ItemCount> {

    @Inject
    public ItemCountJsonMapper() {
    }

    @Override
    public ItemCount fromJson(JsonElement json) {
        // There is no object check here, and a new ItemCount is always returned.
        ItemCount count = new ItemCount();
        // 0 is passed as the fallback count.
        count.setItemsCount(getInteger(json, "items_count", 0));
        return count;
    }

    @Override
    public JsonElement toJson(ItemCount count) {
        throw new UnsupportedOperationException();
    }
}
