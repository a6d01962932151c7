/*
 * Single option inside a group, with a name, slug, description and enabled flag; only the flag can
 * change after construction, and equality and hashing cover all four fields.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.Objects;

/**
 * Model for option(for part of preferences) item
 */

public class Option {
    private String mName;
    private String mSlug;
    private String mDescription;
    private boolean mEnabled;

    public Option(String name,
                  String slug,
                  String description,
                  boolean enabled) {
        mName = name;
        mSlug = slug;
        mDescription = description;
        mEnabled = enabled;
    }

    public String getName() {
        return mName;
    }

    public String getSlug() {
        return mSlug;
    }

    public String getDescription() {
        return mDescription;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Toggling the flag alters equals and hashCode, which Group's own equality also depends on
     * through its option list.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Option option = (Option) o;
        return mEnabled == option.mEnabled
                && Objects.equals(mName, option.mName)
                && Objects.equals(mSlug, option.mSlug)
                && Objects.equals(mDescription, option.mDescription);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mSlug, mDescription, mEnabled);
    }

    /**
     * The three text fields are immutable strings and the flag is a primitive, so this
     * field-by-field copy is fully independent: enabling the copy leaves the source unchanged.
     */
    public Option copy() {
        return new Option(mName, mSlug, mDescription, mEnabled);
    }
}
