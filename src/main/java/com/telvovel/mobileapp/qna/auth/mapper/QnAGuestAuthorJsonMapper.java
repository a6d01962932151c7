/*
 * Converts a QnAGuestAuthor to a flat JSON object and back. It uses five fixed snake_case keys,
 * which must match between toJson and fromJson for a saved guest to survive the round trip.
 */
package com.telvovel.mobileapp.qna.auth.mapper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.mobileapp.qna.auth.model.QnAGuestAuthor;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;

/**
 * Reads and writes the guest author that is kept in the preferences as JSON.
 */
public class QnAGuestAuthorJsonMapper extends OpJsonMapper<QnAGuestAuthor> {

    private static final String DISPLAY_NAME = "display_name";
    private static final String EMAIL = "email";
    private static final String COUNTRY_ID = "country_id";
    private static final String STATE = "state";
    private static final String SUBSCRIBE = "subscribe";

    @Override
    public JsonElement toJson(QnAGuestAuthor author) {
        JsonObject json = new JsonObject();
        json.addProperty(DISPLAY_NAME, author.getDisplayName());
        json.addProperty(EMAIL, author.getEmail());
        json.addProperty(COUNTRY_ID, author.getCountryId());
        json.addProperty(STATE, author.getState());
        json.addProperty(SUBSCRIBE, author.shouldSubscribeToEmail());
        return json;
    }

    @Override
    public QnAGuestAuthor fromJson(JsonElement jsonElement) {
        // Anything other than a JSON object, including null, yields null rather than an empty
        // author.
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return null;
        }
        // Missing values fall back: country_id to 0 and subscribe to false. The subscribe flag is
        // set afterwards because the constructor does not take it.
        QnAGuestAuthor author = new QnAGuestAuthor(getString(jsonElement, DISPLAY_NAME),
                getString(jsonElement, EMAIL), getInteger(jsonElement, COUNTRY_ID, 0),
                getString(jsonElement, STATE));
        author.setShouldSubscribeToEmail(getBoolean(jsonElement, SUBSCRIBE, false));
        return author;
    }
}
