/*
 * Reads a Timezone, made of a numeric id, a timezone string and a name, from a JSON object;
 * converting back to JSON throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import javax.inject.Inject;

public class TimeZoneJsonMapper extends OpJsonMapper<Timezone> {

    @Inject
    public TimeZoneJsonMapper() {
    }

    @Override
    public Timezone fromJson(JsonElement json) {
        // Non-object input is rejected before any field is read.
        assertJsonObject(json);
        Timezone timezone = new Timezone();
        timezone.setId(getInteger(json, "id"));
        timezone.setTimezone(getString(json, "timezone"));
        timezone.setName(getString(json, "name"));
        return timezone;
    }

    @Override
    public JsonElement toJson(Timezone obj) {
        throw new UnsupportedOperationException();
    }
}
