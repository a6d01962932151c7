/*
 * Holds a single Gson-exposed status string, null until read from an answer; it has a getter but
 * no setter.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import com.google.gson.annotations.Expose;

/**
 * The customer's newsletter status as the legacy calls answer it ({status}).
 */
public class Preference {

    @Expose
    String status;

    public Preference() {
    }

    public String getStatus() {
        return status;
    }
}
