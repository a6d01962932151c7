/*
 * Reads one line of an order's totals into a Totals.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Totals;

import javax.inject.Inject;

/**
 * Reads one entry of an order's "totals" ({type, value, title}).
 */
public class TotalsJsonMapper extends OpJsonMapper<Totals> {

    @Inject
    public TotalsJsonMapper() {
    }

    @Override
    public Totals fromJson(JsonElement json) {
        // Each entry must be an object.
        assertJsonObject(json);
        Totals totals = new Totals();
        // A missing type becomes "" rather than null.
        totals.setType(getString(json, "type", ""));
        // The value is read as a float, with the fallback 0f.
        totals.setValue(getFloat(json, "value", 0f));
        totals.setTitle(getString(json, "title"));
        return totals;
    }

    @Override
    public JsonElement toJson(Totals totals) {
        throw new UnsupportedOperationException();
    }
}
