/*
 * Reads and writes the single cart session key: fromJson yields the string under "x-session-id"
 * and toJson wraps a key back into a one-property object.
 */
package com.telvovel.opcart.commons.data.mapper.session;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;

import javax.inject.Inject;

/**
 * Reads the cart session key of a checkout/session answer ({"x-session-id": "..."}).
 */
public class OpCartSessionJsonMapper extends OpJsonMapper<String> {

    /**
     * SessionRepositoryImpl reads the checkout/session answer under the same name.
     */
    public static final String SESSION_ID = "x-session-id";

    @Inject
    public OpCartSessionJsonMapper() {
    }

    @Override
    public String fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        return getString(jsonElement, SESSION_ID);
    }

    @Override
    public JsonElement toJson(String e) {
        JsonObject object = new JsonObject();
        object.addProperty(SESSION_ID, e);
        return object;
    }
}
