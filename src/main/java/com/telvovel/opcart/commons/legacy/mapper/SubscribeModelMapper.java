/*
 * Maps a newsletter subscription reply into SubscribeModel, in one direction only. fromJson copies
 * the response and email fields; toJson is not supported.
 */
package com.telvovel.opcart.commons.legacy.mapper;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.SubscribeModel;

import javax.inject.Inject;

/**
 * Reads the answer to a newsletter subscription ({response, email}).
 */
public class SubscribeModelMapper extends OpJsonMapper<SubscribeModel> {

    @Inject
    public SubscribeModelMapper() {
    }

    @Override
    public SubscribeModel fromJson(JsonElement json) {
        SubscribeModel model = new SubscribeModel();
        model.setResponse(getString(json, "response", ""));
        model.setEmail(getString(json, "email"));
        return model;
    }

    @Override
    public JsonElement toJson(SubscribeModel model) {
        // Always throws, so this mapper must never be used to serialise a SubscribeModel.
        throw new UnsupportedOperationException();
    }
}
