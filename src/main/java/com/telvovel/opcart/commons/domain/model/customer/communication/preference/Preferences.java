/*
 * Carries a preference page, the subscription it targets and a list of Preference entries exposed
 * as sections. The subscription is kept here as separate id and hash strings rather than a
 * Subscription object. Fields are set only through setters, and no equals or hashCode is defined,
 * so two instances compare by identity.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.List;

public class Preferences {
    private Page mPage;
    private String mSubscriptionId;
    private String mSubscriptionHash;
    private List<Preference> mSections;

    public Page getPage() {
        return mPage;
    }

    public void setPage(Page page) {
        mPage = page;
    }

    public List<Preference> getSections() {
        return mSections;
    }

    public void setSections(List<Preference> sections) {
        mSections = sections;
    }

    public String getSubscriptionId() {
        return mSubscriptionId;
    }

    public void setSubscriptionId(String subscriptionId) {
        mSubscriptionId = subscriptionId;
    }

    public String getSubscriptionHash() {
        return mSubscriptionHash;
    }

    public void setSubscriptionHash(String subscriptionHash) {
        mSubscriptionHash = subscriptionHash;
    }
}
