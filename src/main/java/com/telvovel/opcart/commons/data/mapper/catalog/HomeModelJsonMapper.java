/*
 * Builds a HomeModel from the home page JSON in two passes: it first collects block suffixes, then
 * for each suffix reads that block's items, title and view-all link into a ProductBlock, keeping
 * the suffix order. Popular categories are added afterwards through a CategoryJsonMapper created
 * on each call. Writing back is not supported.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfoKt;
import com.telvovel.opcart.commons.legacy.mapper.catalog.CategoryJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.HomeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Reads the home page (pages/oc-index): product blocks block{N}_items[] with their titles
 * block{N}_title and "view all" links info_links.block{N}_view_all_url, and popular_categories[].
 * With parseAllBlocks every block{X}_items key is read in answer order; without it only the
 * numbered blocks block1, block2, ... up to the first one missing.
 */
public class HomeModelJsonMapper extends OpJsonMapper<HomeModel> {

    /**
     * Used with matches(), so the whole key must fit: "block3_items" gives group "3",
     * "blocktop_items" gives "top", and "block_items" does not match because .+? needs at least
     * one character.
     */
    private static final Pattern BLOCK_ITEMS = Pattern.compile("block(.+?)_items");

    @Inject
    public HomeModelJsonMapper() {
    }

    @Override
    public HomeModel fromJson(JsonElement jsonElement) {
        // The one-argument form always scans every block key.
        return fromJson(jsonElement, true);
    }

    public HomeModel fromJson(JsonElement jsonElement, boolean parseAllBlocks) {
        assertJsonObject(jsonElement);
        JsonObject json = jsonElement.getAsJsonObject();

        List<String> indexes = new ArrayList<>();
        if (parseAllBlocks) {
            // Suffixes come in the order the keys appear in the object, not sorted by number.
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                Matcher matcher = BLOCK_ITEMS.matcher(entry.getKey());
                if (matcher.matches()) indexes.add(matcher.group(1));
            }
        } else {
            // Stops at the first gap: with block1, block2 and block4 present, only "1" and "2" are
            // read.
            for (int i = 1; json.has("block" + i + "_items"); i++) {
                indexes.add(String.valueOf(i));
            }
        }

        JsonObject links = getJsonObject(json, "info_links");
        List<HomeModel.ProductBlock> blocks = new ArrayList<>();
        for (String index : indexes) {
            JsonArray items = getJsonArray(json, "block" + index + "_items");
            List<com.telvovel.opcart.commons.domain.model.catalog.ProductInfo> products = ProductInfoKt.toProducts(items);
            String title = getString(json, "block" + index + "_title");
            // Without info_links every block's view-all url is null.
            String url = links == null ? null : getString(links, "block" + index + "_view_all_url");
            blocks.add(new HomeModel.ProductBlock(title, url, products));
        }

        HomeModel model = new HomeModel(blocks);
        model.setPopularCategories(new CategoryJsonMapper().collectionFromJson(json, "popular_categories"));
        return model;
    }

    @Override
    public JsonElement toJson(HomeModel e) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
