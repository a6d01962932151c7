/*
 * Wraps one image URL string that Gson fills through @Expose and Parceler copies; it is null when
 * the JSON has no url.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

/**
 * A thumbnail image: its address.
 */
@Parcel
public class Thumb {
    @Expose
    String url;

    public Thumb() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
