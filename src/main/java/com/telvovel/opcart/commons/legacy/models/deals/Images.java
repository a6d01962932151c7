/*
 * Wraps a single Thumb. @Expose matters only to a Gson built with
 * excludeFieldsWithoutExposeAnnotation, and thumb stays null when absent.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

/**
 * The images of a sale; the thumbnail is the one shown.
 */
@Parcel
public class Images {
    @Expose
    Thumb thumb;

    public Images() {
    }

    public Thumb getThumb() {
        return thumb;
    }

    public void setThumb(Thumb thumb) {
        this.thumb = thumb;
    }
}
