/*
 * Pairs a found flag with a state string. The empty constructor leaves found false and state null,
 * while the two-argument constructor sets both at once.
 */
package com.telvovel.opcart.commons.legacy.models.autocomplete;


/**
 * The state a ZIP code lies in, when the store knows the code.
 */
public class ZipCode {

    boolean found;
    String state;

    public ZipCode() {
    }

    public boolean isFound() {
        return found;
    }

    public void setFound(boolean found) {
        this.found = found;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public ZipCode(boolean found, String state) {
        this.found = found;
        this.state = state;
    }

}
