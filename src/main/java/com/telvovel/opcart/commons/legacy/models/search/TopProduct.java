/*
 * A UserSearch with a Gson-read "payload". Its shape matches Taxonomy's, so only the class tells a
 * product suggestion from a taxonomy one.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An auto-suggested product: its text and page, and the product in the payload.
 */
public class TopProduct extends UserSearch {

    @SerializedName("payload")
    @Expose
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }
}
