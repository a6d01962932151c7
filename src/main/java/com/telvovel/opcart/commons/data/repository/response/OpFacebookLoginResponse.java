/*
 * Immutable holder for the result of a Facebook account call. The constructor sets all three
 * fields and the getters only read them, so a response never changes after it is built, and a
 * caller can pass it around freely.
 */
package com.telvovel.opcart.commons.data.repository.response;

/**
 * The answer of a Facebook sign-in, sign-up or link: the HTTP status, the customer key (when one
 * was issued) and the store's message.
 */
public class OpFacebookLoginResponse {
    private final int code;
    private final String token;
    private final String message;

    public OpFacebookLoginResponse(int code, String token, String message) {
        this.code = code;
        this.token = token;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
