/*
 * Maps a communication preferences response into Preferences. The "page" object goes to
 * PageJsonMapper, each "groups" entry goes to PreferencesJsonMapper, and the subscription id and
 * hash are copied as strings. Both delegates are field-injected, so an instance built with only
 * the constructor has null delegates and fromJson fails. toJson returns null.
 */
package com.telvovel.opcart.commons.data.mapper.communication.preference;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;

import javax.inject.Inject;

public class CommunicationPreferencesJsonMapper extends OpJsonMapper<Preferences> {

    @Inject
    PageJsonMapper mPageJsonMapper;

    @Inject
    PreferencesJsonMapper mSectionJsonMapper;

    @Inject
    public CommunicationPreferencesJsonMapper() {
    }

    @Override
    public Preferences fromJson(JsonElement jsonElement) {
        Preferences preferences = new Preferences();
        preferences.setPage(mPageJsonMapper.fromJson(jsonElement, "page"));
        preferences.setSections(mSectionJsonMapper.collectionFromJson(jsonElement, "groups"));
        preferences.setSubscriptionId(getString(jsonElement, "subscription_id"));
        preferences.setSubscriptionHash(getString(jsonElement, "subscription_hash"));
        return preferences;
    }

    @Override
    public JsonElement toJson(Preferences preferences) {
        return null;
    }
}
