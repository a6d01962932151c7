/*
 * Converts between the JSON of a recent search and OpRecentSearch. fromJson reads the keyword and
 * an optional scope object; toJson writes the keyword and, for a known scope type only, a scope
 * holding type and id.
 */
package com.telvovel.opcart.commons.data.mapper.search;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;

import javax.inject.Inject;

/**
 * A recent search {keyword|text, scope{type, id, name}}; written back the same way to remove it.
 */
public class OpRecentSearchJsonMapper extends OpJsonMapper<OpRecentSearch> {

    @Inject
    public OpRecentSearchJsonMapper() {
    }

    @Override
    public OpRecentSearch fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        OpRecentSearch search = new OpRecentSearch();
        // The "text" value is the default of the "keyword" lookup, so an entry that has only
        // "text" still yields its keyword.
        search.setKeyword(getString(jsonElement, "keyword", getString(jsonElement, "text")));
        JsonObject scope = getJsonObject(jsonElement, "scope");
        // With no scope object, lookup receives null, and scope id and name stay unset.
        search.setScopeType(OpRecentSearch.ScopeType.lookup(scope == null ? null : getString(scope, "type")));
        if (scope != null) {
            search.setScopeId(getString(scope, "id"));
            search.setScopeName(getString(scope, "name"));
        }
        return search;
    }

    @Override
    public JsonElement toJson(OpRecentSearch search) {
        JsonObject json = new JsonObject();
        json.addProperty("keyword", search.getKeyword());
        // A null or Unknown scope type writes no scope at all, so such an entry is written back as
        // a keyword only.
        if (search.getScopeType() != null && search.getScopeType() != OpRecentSearch.ScopeType.Unknown) {
            JsonObject scope = new JsonObject();
            scope.addProperty("type", search.getScopeType().getValue());
            scope.addProperty("id", search.getScopeId());
            json.add("scope", scope);
        }
        return json;
    }
}
