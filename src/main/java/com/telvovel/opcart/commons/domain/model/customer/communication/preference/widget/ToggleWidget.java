/*
 * A Widget of type TOGGLE for one on/off preference, with a name, hint, description, slug and
 * enabled flag. Only the flag can change after construction. Equality and hashing include every
 * field, so setEnabled changes both, and a widget should not be toggled while it is a key in a
 * hash-based collection.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget;

import java.util.Objects;

public class ToggleWidget extends Widget {
    private final CharSequence mName;
    private final CharSequence mHint;
    private final CharSequence mDescription;
    private final String mSlug;
    private boolean mEnabled;

    public ToggleWidget(
            final CharSequence name,
            final CharSequence hint,
            final CharSequence description,
            final String slug,
            final boolean enabled) {

        super(Type.TOGGLE);
        mName = name;
        mHint = hint;
        mDescription = description;
        mSlug = slug;
        mEnabled = enabled;
    }

    public CharSequence getName() {
        return mName;
    }

    public CharSequence getHint() {
        return mHint;
    }

    public CharSequence getDescription() {
        return mDescription;
    }

    public String getSlug() {
        return mSlug;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ToggleWidget that = (ToggleWidget) o;
        // The text fields are CharSequence, so equality follows each implementation's equals: a
        // String "News" and a StringBuilder holding "News" are not equal.
        return mEnabled == that.mEnabled &&
                Objects.equals(mName, that.mName) &&
                Objects.equals(mHint, that.mHint) &&
                Objects.equals(mDescription, that.mDescription) &&
                Objects.equals(mSlug, that.mSlug);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mName, mHint, mDescription, mSlug, mEnabled);
    }

    @Override
    public ToggleWidget copy() {
        // The copy shares the same CharSequence references but has its own enabled flag, so
        // toggling the copy leaves this widget unchanged.
        return new ToggleWidget(mName, mHint, mDescription, mSlug, mEnabled);
    }
}
