/*
 * Holds an invitation's email, date and status with getters only; Gson sets the fields directly,
 * and getDate returns the stored mutable Date itself.
 */
package com.telvovel.opcart.commons.legacy.models.invitehistory;

import com.google.gson.annotations.Expose;

import java.util.Date;

/**
 * One invitation the customer sent: to whom, when, and where it stands.
 */
public class Invites {

    @Expose
    String email;

    @Expose
    Date date;

    @Expose
    String status;

    public Invites() {
    }

    public String getEmail() {
        return email;
    }

    public Date getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
