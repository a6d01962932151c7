/*
 * Maps a key answer to a pair and back. The order of the pair, API key first and 2FA token second,
 * is what callers rely on when they read first and second.
 */
package com.telvovel.opcart.commons.data.mapper.session;

import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;

import javax.inject.Inject;

/**
 * Reads a key answer (guest key, customer key, 2FA and impersonation keys): first the API key
 * ("token"), second the 2FA token ("tfa_token", null when absent).
 */
public class OpSessionKeyJsonMapper extends OpJsonMapper<Pair<String, String>> {

    @Inject
    public OpSessionKeyJsonMapper() {
    }

    @Override
    public Pair<String, String> fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        return new Pair<>(getString(jsonElement, "token"), getString(jsonElement, "tfa_token"));
    }

    @Override
    public JsonElement toJson(Pair<String, String> e) {
        JsonObject object = new JsonObject();
        object.addProperty("token", e.first);
        // A null second is written as a JSON null, so toJson always yields both properties.
        object.addProperty("tfa_token", e.second);
        return object;
    }
}
