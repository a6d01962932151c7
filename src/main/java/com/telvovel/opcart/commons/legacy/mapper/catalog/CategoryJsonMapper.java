/*
 * Reads a catalog category into a Category. The static images helper is shared across this
 * package: it takes any OpJsonMapper so that another mapper can reuse the same image parsing with
 * its own getters.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.categories.Category;
import com.telvovel.opcart.commons.legacy.models.image.Image;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads a category ({category_id, url, short_name, full_name, featured, images[{url}], parent_id,
 * orderable_count}).
 */
public class CategoryJsonMapper extends OpJsonMapper<Category> {

    @Inject
    public CategoryJsonMapper() {
    }

    @Override
    public Category fromJson(JsonElement json) {
        // Anything that is not an object yields null.
        if (json == null || !json.isJsonObject()) return null;
        Category category = new Category();
        category.setCategoryId(getString(json, "category_id"));
        category.setUrl(getString(json, "url"));
        // "name" is the fallback for both short_name and full_name.
        category.setShortName(getString(json, "short_name", getString(json, "name")));
        category.setFullName(getString(json, "full_name", getString(json, "name")));
        // "featured" counts as true if it is either an integer flag or a JSON boolean true.
        category.setFeatured(getBooleanInt(json, "featured") || getBoolean(json, "featured", false));
        // This mapper is passed in so that the static helper can call its getters.
        category.setImages(images(this, json));
        category.setParentId(getString(json, "parent_id"));
        category.setOrderableCount(getString(json, "orderable_count"));
        return category;
    }

    /** The objects of the "images" array as images (url, type, title). */
    static List<Image> images(OpJsonMapper<?> mapper, JsonElement json) {
        List<Image> images = new ArrayList<>();
        for (JsonElement element : mapper.getJsonArray(json, "images")) {
            // Entries that are not objects are skipped instead of failing, so only well-formed
            // images are kept.
            if (!element.isJsonObject()) continue;
            Image image = new Image();
            image.setUrl(mapper.getString(element, "url"));
            image.setType(mapper.getString(element, "type"));
            image.setTitle(mapper.getString(element, "title"));
            images.add(image);
        }
        return images;
    }

    @Override
    public JsonElement toJson(Category category) {
        throw new UnsupportedOperationException();
    }
}
