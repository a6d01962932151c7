/*
 * Holds one preference slider's label, slug and two numbers as mutable fields.
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * One slider of a preferences widget: its name and slug, the chosen value and the lowest value
 * allowed.
 */
public class DvorPreference {
    private String name;
    private String slug;
    /**
     * value and min are boxed Integers, so an absent number stays null, and a caller that unboxes
     * them to int must check for null first.
     */
    private Integer value;
    private Integer min;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public Integer getValue() {
        return value;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }
}
