/*
 * Holds one channel widget in a single mutable class that carries the fields of every widget kind
 * at once; which fields a caller reads depends on getType().
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

import java.util.List;

/**
 * The widget of a communication channel: a toggle (enabled, slug, name), a frequency choice or a
 * set of preference sliders, by type.
 */
public class DvorWidget {
    /**
     * Null until set; when it is filled from WidgetType.byValue it is never null, because that
     * lookup falls back to TOGGLE.
     */
    private WidgetType type;
    private boolean enabled;
    private String slug;
    private String name;
    /**
     * Both lists are null, not empty, until their setters run, and the setters keep the given list
     * itself.
     */
    private List<DvorFrequency> frequencies;
    private List<DvorPreference> preferences;

    public WidgetType getType() {
        return type;
    }

    public void setType(WidgetType type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DvorFrequency> getFrequencies() {
        return frequencies;
    }

    public void setFrequencies(List<DvorFrequency> frequencies) {
        this.frequencies = frequencies;
    }

    public List<DvorPreference> getPreferences() {
        return preferences;
    }

    public void setPreferences(List<DvorPreference> preferences) {
        this.preferences = preferences;
    }
}
