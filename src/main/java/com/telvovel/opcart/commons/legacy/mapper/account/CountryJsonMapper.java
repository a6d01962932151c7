/*
 * Builds a Country from one row of the static country table.
 */
package com.telvovel.opcart.commons.legacy.mapper.account;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import javax.inject.Inject;

/**
 * Reads a country of the static table (raw/opcart_country: {country_id, name, iso_code_2}).
 */
public class CountryJsonMapper extends OpJsonMapper<Country> {

    @Inject
    public CountryJsonMapper() {
    }

    @Override
    public Country fromJson(JsonElement json) {
        // The element must be an object before any fields are read.
        assertJsonObject(json);
        // A missing country_id is passed with the fallback 0, not null.
        return new Country(getInteger(json, "country_id", 0), getString(json, "name"),
                getString(json, "iso_code_2"));
    }

    @Override
    public JsonElement toJson(Country country) {
        throw new UnsupportedOperationException();
    }
}
