/*
 * Holds a category facet's id and display title in private fields that Parceler reaches only
 * through the getters and setters, as BEAN mode requires; both stay null until set.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.google.gson.annotations.Expose;

import org.parceler.Parcel;

/**
 * A Category facet of a product list: its id and the title shown in the filter.
 */
@Parcel(Parcel.Serialization.BEAN)
public class DvorCategory {

    @Expose
    private String id;
    @Expose
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
