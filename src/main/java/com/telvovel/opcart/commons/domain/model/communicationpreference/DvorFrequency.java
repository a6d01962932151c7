/*
 * Holds one frequency option whose slug and name are fixed at construction, while the selected
 * flag can change afterwards, so a list of options can move its selection without rebuilding the
 * objects.
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * One choice of a frequency widget (e.g. daily, weekly) and whether it is the chosen one.
 */
public class DvorFrequency {
    private final String slug;
    private final String name;
    private boolean selected;

    public DvorFrequency(String slug, String name, boolean selected) {
        this.slug = slug;
        this.name = name;
        this.selected = selected;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
