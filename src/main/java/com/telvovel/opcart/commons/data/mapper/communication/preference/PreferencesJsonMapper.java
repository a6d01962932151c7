/*
 * Maps one communication preference group into a Preference, turning its slug text into a
 * Preference.Slug through lookup and copying name, description and hint. show_hint and enabled are
 * read with false as the fallback, so a group lacking them ends up with both flags false. toJson
 * returns null, so this mapper only parses.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;

import javax.inject.Inject;

public class PreferencesJsonMapper extends OpJsonMapper<Preference> {

    @Inject
    PreferencesJsonMapper() {
    }

    @Override
    public Preference fromJson(JsonElement jsonElement) {
        Preference preferencesSection = new Preference();
        preferencesSection.setSlug(Preference.Slug.lookup(getString(jsonElement, "slug")));
        preferencesSection.setName(getString(jsonElement, "name"));
        preferencesSection.setDescription(getString(jsonElement, "description"));
        preferencesSection.setHint(getString(jsonElement, "hint"));
        preferencesSection.setShowHint(getBoolean(jsonElement, "show_hint", false));
        preferencesSection.setEnabled(getBoolean(jsonElement, "enabled", false));
        return preferencesSection;
    }

    @Override
    public JsonElement toJson(Preference preference) {
        return null;
    }
}
