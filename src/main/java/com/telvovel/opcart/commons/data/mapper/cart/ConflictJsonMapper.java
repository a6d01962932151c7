/*
 * Maps one JSON object describing a cart conflict to a Conflict, copying the type and message
 * strings through the base mapper's getString. Only the reading direction is supported.
 */
package com.telvovel.opcart.commons.data.mapper.cart;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Conflict;

import javax.inject.Inject;

/**
 * Reads a cart conflict ({type, message}), as Conflict.kt does.
 */
public class ConflictJsonMapper extends OpJsonMapper<Conflict> {

    @Inject
    public ConflictJsonMapper() {
    }

    @Override
    public Conflict fromJson(JsonElement json) {
        assertJsonObject(json);
        Conflict conflict = new Conflict();
        conflict.setType(getString(json, "type"));
        conflict.setMessage(getString(json, "message"));
        return conflict;
    }

    @Override
    public JsonElement toJson(Conflict conflict) {
        // Conflicts are only read, so writing one back fails at once.
        throw new UnsupportedOperationException();
    }
}
