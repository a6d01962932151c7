/*
 * Maps the widget type text in the data to a constant and back through getValue().
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * The kinds of communication preference widgets; value is the widget's type on the wire. An
 * unknown type reads as TOGGLE.
 */
public enum WidgetType {
    TOGGLE("toggle"),
    FREQUENCY("frequency"),
    PREFERENCES("preferences");

    private final String value;

    WidgetType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static WidgetType byValue(String value) {
        for (WidgetType type : values()) {
            // The match is case-sensitive, so "Frequency" or null also fall through to TOGGLE.
            if (type.value.equals(value)) {
                return type;
            }
        }
        return TOGGLE;
    }
}
