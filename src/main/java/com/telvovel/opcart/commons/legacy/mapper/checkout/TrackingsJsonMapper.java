package com.telvovel.opcart.commons.legacy.mapper.checkout;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Tracking;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import javax.inject.Inject;

/**
 * Builds a Tracking from one JSON object; reading only, since toJson always throws.
 */
public class TrackingsJsonMapper extends OpJsonMapper<Tracking> {

    @Inject
    public TrackingsJsonMapper() {
    }

    @Override
    public Tracking fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        Tracking results = new Tracking();
        // The id falls back to "id" when "order_tracking_uuid" is absent or empty, so either key
        // is accepted.
        results.setId(getString(jsonElement, "order_tracking_uuid"));
        if (TextUtils.isEmpty(results.getId())) {
            results.setId(getString(jsonElement, "id"));
        }
        results.setAutoNumber(getInteger(jsonElement, "auto_number"));
        results.setCarrier(getString(jsonElement, "carrier"));
        results.setShippingMethod(getString(jsonElement, "shipping_method"));
        results.setTrackingId(getString(jsonElement, "tracking_id"));
        // The raw "date_added" string is passed through OpDateUtils.format before it is stored.
        results.setDateAdded(OpDateUtils.format(getString(jsonElement, "date_added")));
        results.setTrackingUrl(getString(jsonElement, "tracking_url"));
        return results;
    }

    @Override
    public JsonElement toJson(Tracking obj) {
        throw new UnsupportedOperationException();
    }


}
