/*
 * Maps a listing page's popular_items JSON to PopularItems, reading the title and passing the
 * items array to a nested item mapper through collectionFromJson. Writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.PopularItems;

import javax.inject.Inject;

/**
 * Reads a listing page's popular_items {title, items[]{name, image, url, type: brand|category}};
 * a page without them gives empty popular items.
 */
public class PopularItemsJsonMapper extends OpJsonMapper<PopularItems> {

    private final ItemJsonMapper itemMapper = new ItemJsonMapper();

    @Inject
    public PopularItemsJsonMapper() {
    }

    @Override
    public PopularItems fromJson(JsonElement jsonElement) {
        PopularItems popularItems = new PopularItems();
        // Null or non-object input, JsonNull included, yields a new PopularItems with nothing set,
        // so callers never get null.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return popularItems;
        }
        popularItems.setTitle(getString(jsonElement, "title"));
        popularItems.setItems(itemMapper.collectionFromJson(jsonElement, "items"));
        return popularItems;
    }

    @Override
    public JsonElement toJson(PopularItems e) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Maps one item; an item that is not an object fails the assertJsonObject check.
     */
    private static class ItemJsonMapper extends OpJsonMapper<PopularItems.Item> {
        @Override
        public PopularItems.Item fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);
            PopularItems.Item item = new PopularItems.Item();
            item.setName(getString(jsonElement, "name"));
            item.setImage(getString(jsonElement, "image"));
            item.setUrl(getString(jsonElement, "url"));
            // Only a type equal to "category", ignoring case, gives Category, so "CATEGORY" does
            // too, while "brand", any other word or a missing type gives Brand. The literal is the
            // receiver, so a null type needs no check.
            item.setType("category".equalsIgnoreCase(getString(jsonElement, "type"))
                    ? PopularItems.Type.Category : PopularItems.Type.Brand);
            return item;
        }

        @Override
        public JsonElement toJson(PopularItems.Item e) {
            throw new UnsupportedOperationException("Should not be called!");
        }
    }
}
