/*
 * Holds one communication preference screen: a Page, the Subscription it belongs to and a list of
 * Sections. The name and description are read through the Page, falling back to an empty string
 * when no Page is set. Equality covers all three fields. copy() builds a deep copy by calling
 * copy() on the Page, the Subscription and every Section, so edits to the copy leave this instance
 * untouched.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PreferenceDetails {
    private Page mPage;
    private Subscription mSubscription;
    private List<Section> mSections;

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page page) {
        mPage = page;
    }

    public Subscription getSubscription() {
        return mSubscription;
    }

    public void setSubscription(Subscription subscription) {
        mSubscription = subscription;
    }

    public List<Section> getSections() {
        return mSections;
    }

    public void setSections(List<Section> sections) {
        mSections = sections;
    }

    /**
     * Returns "" rather than null when no Page is set, so callers can show it without a null
     * check. With a Page present, the Page's own value is returned as it is.
     */
    public String getName() {
        if (null == getPage()) {
            return "";
        }

        return getPage().getName();
    }

    public String getDescription() {
        if (null == getPage()) {
            return "";
        }

        return getPage().getDescription();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PreferenceDetails that = (PreferenceDetails) o;
        return Objects.equals(mPage, that.mPage) &&
                Objects.equals(mSubscription, that.mSubscription) &&
                Objects.equals(mSections, that.mSections);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPage, mSubscription, mSections);
    }

    /**
     * A null Page or Subscription stays null in the copy, because the new instance's fields start
     * out null.
     */
    public PreferenceDetails copy() {
        final PreferenceDetails copy = new PreferenceDetails();

        if (null != mPage) {
            copy.mPage = mPage.copy();
        }

        if (null != mSubscription) {
            copy.mSubscription = mSubscription.copy();
        }

        final List<Section> sections = new ArrayList<>();
        // Each section is copied through Section.copy(), so the copy shares no Section or Channel
        // objects with this instance. A null section list yields an empty list in the copy.
        if (null != getSections()) {
            for (Section section : getSections()) {
                sections.add(section.copy());
            }
        }
        copy.mSections = sections;

        return copy;
    }
}
