/*
 * A bean of the response word and the email; the response is kept as a plain string, and nothing
 * here checks that it is one of the expected values.
 */
package com.telvovel.opcart.commons.legacy.models.account;


/**
 * The answer to a newsletter subscription: "added", "modify" or "unconfirmed", and the email.
 */
public class SubscribeModel {

    String response;
    String email;

    public SubscribeModel() {
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
