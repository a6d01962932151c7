/*
 * Builds a State from one row of the static state or province tables.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;

import javax.inject.Inject;

/**
 * Reads a state or province of the static tables (raw/opcart_usa_states,
 * raw/opcart_canada_provinces: {key, name}).
 */
public class StateJsonMapper extends OpJsonMapper<State> {

    @Inject
    public StateJsonMapper() {
    }

    @Override
    public State fromJson(JsonElement json) {
        // The row must be an object before its fields are read.
        assertJsonObject(json);
        // The key is the value that AddressJsonMapper writes as "state".
        return new State(getString(json, "key"), getString(json, "name"));
    }

    @Override
    public JsonElement toJson(State state) {
        throw new UnsupportedOperationException();
    }
}
