/*
 * Communication preference bean marked for Parceler's BEAN serialization, so it moves through
 * parcels by its getters and setters, as Preference$$Parcelable does. Equality and hashing depend
 * on the slug alone, so two preferences that differ only in text or flags are equal. The nested
 * Slug enum maps wire strings to constants and falls back to OTHER for anything unrecognised.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Model for preference(for part of preferences) item
 */

@Parcel(Parcel.Serialization.BEAN)
public class Preference {
    private Slug mSlug;
    private String mHint;
    private String mName;
    private String mDescription;
    private boolean mEnabled;
    private boolean mShowHint;

    public String getHint() {
        return mHint;
    }

    public void setHint(String hint) {
        mHint = hint;
    }

    public Slug getSlug() {
        return mSlug;
    }

    public void setSlug(Slug slug) {
        mSlug = slug;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isShowHint() {
        return mShowHint;
    }

    public void setShowHint(boolean showHint) {
        mShowHint = showHint;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Preference that = (Preference) o;
        // Enum constants are singletons, so == is a full comparison and also treats two null slugs
        // as equal.
        return mSlug == that.mSlug;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mSlug);
    }

    @Parcel
    public enum Slug {
        NOTIFICATIONS("notifications"),
        PROMOTIONAL_EMAILS("promotional-emails"),
        INTERESTS_AND_DISCOVERIES("interests-and-discoveries"),
        OTHER("");

        private String mValue;

        Slug() {
        }

        Slug(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Scans every constant in declaration order, comparing getValue() with Objects.equals; for
         * example "promotional-emails" returns PROMOTIONAL_EMAILS, while "unknown" or null matches
         * none and returns OTHER.
         */
        public static Slug lookup(String value) {
            final Slug[] slugs = Slug.values();
            for (Slug slug : slugs) {
                if (Objects.equals(slug.getValue(), value)) {
                    return slug;
                }
            }
            return OTHER;
        }
    }
}
