/*
 * Named group of options with a slug and an enabled flag, which is the only field settable after
 * construction. equals and hashCode cover all four fields, including the mutable flag and the
 * option list, and copy builds a new group with each option copied.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Model for group(for part of preferences) item
 */

public class Group {
    private String mName;
    private String mSlug;
    private boolean mEnabled;
    private List<Option> mOptions;

    public Group(String name, String slug, boolean enabled, List<Option> options) {
        mName = name;
        mSlug = slug;
        mEnabled = enabled;
        mOptions = options;
    }

    public String getName() {
        return mName;
    }

    public String getSlug() {
        return mSlug;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * Changing the flag changes equals and hashCode, so a group should not be toggled while it is
     * a key in a hash-based collection.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public List<Option> getOptions() {
        return mOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Group group = (Group) o;
        return mEnabled == group.mEnabled
                && Objects.equals(mName, group.mName)
                && Objects.equals(mSlug, group.mSlug)
                && Objects.equals(mOptions, group.mOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mSlug, mEnabled, mOptions);
    }

    public Group copy() {
        if (mOptions == null) {
            // A null option list becomes an immutable empty list, so the copy is not equal to its
            // source (Objects.equals(null, emptyList) is false), and adding to the copy's options
            // throws UnsupportedOperationException.
            return new Group(mName, mSlug, mEnabled, Collections.emptyList());
        }
        final List<Option> options = new ArrayList<>(mOptions.size());
        for (Option option : mOptions) {
            options.add(option.copy());
        }
        return new Group(mName, mSlug, mEnabled, options);
    }
}
