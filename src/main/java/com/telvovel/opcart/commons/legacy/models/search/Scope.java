/*
 * Gson reads the whole scope from the "data" key into one string. Nothing here splits that string
 * into a kind and an id; readers of getData must do that.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The scope of a recent search as older saved data holds it: one string such as "default",
 * "department_12" or "category_34".
 */
public class Scope {

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
