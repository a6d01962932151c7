/*
 * A Parceler BEAN-mode facet, written and read through its public getters and setters; the id is a
 * boxed Integer, so it may be null.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * A specification facet of an option: its numeric id, title and the values to filter by.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Spec {

    @Expose
    private Integer id;
    @Expose
    private String title;
    /**
     * Starts as an empty ArrayList, so getValues gives an empty list until set; setValues can
     * still replace it with null.
     */
    @Expose
    private List<Value> values = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Value> getValues() {
        return values;
    }

    public void setValues(List<Value> values) {
        this.values = values;
    }
}
