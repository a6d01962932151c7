/*
 * Maps a ribbon priority string from the data to a constant and back through value(); the lookup
 * never returns null.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

/**
 * Priority of a product's ribbon (flag), which decides its colour; UNKNOWN for a missing or
 * unrecognised value.
 */
public enum RibbonPriority {
    LOW("low"),
    MEDIUM_LOW("medium-low"),
    MEDIUM("medium"),
    HIGH("high"),
    UNKNOWN("");

    private final String value;

    RibbonPriority(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    /**
     * Matching ignores case, so "HIGH" gives HIGH and "Medium-Low" gives MEDIUM_LOW; null and any
     * unmatched text give UNKNOWN.
     */
    public static RibbonPriority get(String value) {
        if (value != null) {
            for (RibbonPriority priority : values()) {
                if (priority.value.equalsIgnoreCase(value)) {
                    return priority;
                }
            }
        }
        return UNKNOWN;
    }
}
