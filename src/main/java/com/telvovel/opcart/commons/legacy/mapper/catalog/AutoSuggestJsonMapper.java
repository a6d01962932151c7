/*
 * Reads the search auto-suggest answer into a SearchResult. The query and the scope flag are read
 * by hand, while the nested "suggested" object is deserialized by Gson into Suggested. Reading is
 * the only direction supported.
 */
package com.telvovel.opcart.commons.legacy.mapper.catalog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.search.SearchResult;
import com.telvovel.opcart.commons.legacy.models.search.Suggested;

import javax.inject.Inject;

/**
 * Reads the search auto-suggest answer ({query, is_default_scope, suggested{taxonomies[],
 * user_searches[], top_products[]}}); the suggestions by their Gson names.
 */
public class AutoSuggestJsonMapper extends OpJsonMapper<SearchResult> {

    /**
     * A single Gson instance is created per mapper and reused for every nested "suggested" object.
     */
    private final Gson gson = new Gson();

    @Inject
    public AutoSuggestJsonMapper() {
    }

    /**
     * Only delegates to fromJson.
     */
    public SearchResult fromResponse(JsonElement json) {
        return fromJson(json);
    }

    @Override
    public SearchResult fromJson(JsonElement json) {
        assertJsonObject(json);
        SearchResult result = new SearchResult();
        result.setQuery(getString(json, "query"));
        result.setIsDefaultScope(getBoolean(json, "is_default_scope", false));
        JsonElement suggested = getJsonElement(json, "suggested");
        // When "suggested" is missing or is not an object, an empty Suggested is set, so
        // getSuggested on the result is not null after this method.
        result.setSuggested(suggested != null && suggested.isJsonObject()
                ? gson.fromJson(suggested, Suggested.class) : new Suggested());
        return result;
    }

    @Override
    public JsonElement toJson(SearchResult result) {
        throw new UnsupportedOperationException();
    }
}
