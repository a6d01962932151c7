/*
 * Pairs a status code with its message as two strings; the empty constructor and setters let a
 * mapper build it and then fill each field.
 */
package com.telvovel.opcart.commons.legacy.models;


/**
 * A status code answer of the legacy Facebook sign-in calls.
 */
public class Code {

    String code;
    String message;

    public Code() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
