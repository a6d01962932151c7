/*
 * Maps a preference page heading to a Page; PreferenceDetailsJsonMapper calls it with the page
 * key.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Page;

import javax.inject.Inject;

/**
 * Reads a preferences page heading {title|name, description}; no heading gives null.
 */
public class PageJsonMapper extends OpJsonMapper<Page> {

    @Inject
    public PageJsonMapper() {
    }

    @Override
    public Page fromJson(JsonElement jsonElement) {
        // Unlike most mappers here, a missing or non-object heading gives null instead of failing
        // an assertion.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return null;
        }
        Page page = new Page();
        // title is preferred and name is the fallback, both going into the Page's name.
        page.setName(getString(jsonElement, "title", getString(jsonElement, "name")));
        page.setDescription(getString(jsonElement, "description"));
        return page;
    }

    @Override
    public JsonElement toJson(Page page) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
