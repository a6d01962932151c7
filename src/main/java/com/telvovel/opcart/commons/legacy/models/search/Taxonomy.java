/*
 * Adds the Gson-read "payload" object to the shared UserSearch fields. TopProduct declares the
 * same field, so the two classes differ only by type.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An auto-suggested department, category or brand: its text and page, and its scope in the payload.
 */
public class Taxonomy extends UserSearch {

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
