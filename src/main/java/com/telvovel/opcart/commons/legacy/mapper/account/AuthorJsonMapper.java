/*
 * Reads the customer's author profile into an Author. Write support for this mapper is refused.
 * The country may arrive as a number, a numeric string or a two-letter ISO code, and the private
 * countryId method folds all three forms into one Integer id.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.review.Author;

import javax.inject.Inject;

/**
 * Reads the customer's author profile ({firstName, lastName, nickname, useRealName, country,
 * state, timezone, about, displayName, authorId, email}). The country comes as its ISO code or its
 * id; the state as its key. Writing differs for customers and guests, so the repository gives each
 * its own toJson.
 */
public class AuthorJsonMapper extends OpJsonMapper<Author> {

    @Inject
    public AuthorJsonMapper() {
    }

    @Override
    public Author fromJson(JsonElement json) {
        // Anything that is not an object yields null instead of an Author.
        if (json == null || !json.isJsonObject()) return null;
        Author author = new Author();
        author.setUuid(getString(json, "authorId"));
        author.setName(getString(json, "displayName"));
        author.setFirstName(getString(json, "firstName"));
        author.setLastName(getString(json, "lastName"));
        author.setNickname(getString(json, "nickname"));
        author.setEmail(getString(json, "email"));
        author.setUseRealName(getBoolean(json, "useRealName", false));
        // The raw element is passed so that both numeric and string country forms can be handled.
        author.setCountryId(countryId(getJsonElement(json, "country")));
        author.setStateId(getString(json, "state"));
        author.setAbout(getString(json, "about"));
        author.setTimeZoneId(getInteger(json, "timezone"));
        return author;
    }

    /**
     * A JSON number is returned as an int. A string is compared case-insensitively with the ISO
     * codes of Country.USA and Country.CANADA. Any other string is trimmed and parsed, so " 38 "
     * gives 38. Letters that match neither code, arrays, objects and JSON null all give null.
     */
    private static Integer countryId(JsonElement country) {
        if (country == null || !country.isJsonPrimitive()) return null;
        JsonPrimitive value = country.getAsJsonPrimitive();
        if (value.isNumber()) return value.getAsInt();
        String code = value.getAsString();
        if (Country.USA.getIsoCode2().equalsIgnoreCase(code)) return Country.USA.getCountryId();
        if (Country.CANADA.getIsoCode2().equalsIgnoreCase(code)) return Country.CANADA.getCountryId();
        try {
            return Integer.valueOf(code.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public JsonElement toJson(Author author) {
        // Always throws. Writing goes through the repository's own serializers.
        throw new UnsupportedOperationException();
    }
}
