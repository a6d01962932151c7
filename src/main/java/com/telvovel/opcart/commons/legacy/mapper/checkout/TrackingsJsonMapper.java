/*
 * Builds a Tracking from one JSON object of shipment tracking data, filling an id, carrier,
 * shipping method, tracking number, formatted date and tracking URL. Only the read direction
 * exists: asking it to write a Tracking back to JSON always throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.checkout;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.checkout.Tracking;
import com.telvovel.opcart.commons.legacy.utility.OpDateUtils;

import javax.inject.Inject;

public class TrackingsJsonMapper extends OpJsonMapper<Tracking> {

    @Inject
    public TrackingsJsonMapper() {
    }

    @Override
    public Tracking fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        Tracking tracking = new Tracking();
        tracking.setId(getString(jsonElement, "order_tracking_uuid"));
        // When "order_tracking_uuid" yields null or an empty string, as judged by
        // TextUtils.isEmpty, the id is read from "id" instead, so payloads using either key still
        // get an id; a non-empty uuid wins when both keys are present.
        if (TextUtils.isEmpty(tracking.getId())) {
            tracking.setId(getString(jsonElement, "id"));
        }
        tracking.setAutoNumber(getInteger(jsonElement, "auto_number"));
        tracking.setCarrier(getString(jsonElement, "carrier"));
        tracking.setShippingMethod(getString(jsonElement, "shipping_method"));
        tracking.setTrackingId(getString(jsonElement, "tracking_id"));
        // The raw "date_added" text goes through OpDateUtils.format before it is stored, so the
        // Tracking holds the formatted form rather than the string from the payload.
        tracking.setDateAdded(OpDateUtils.format(getString(jsonElement, "date_added")));
        tracking.setTrackingUrl(getString(jsonElement, "tracking_url"));
        return tracking;
    }

    @Override
    public JsonElement toJson(Tracking obj) {
        // Any attempt to serialize a Tracking fails with UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }


}
