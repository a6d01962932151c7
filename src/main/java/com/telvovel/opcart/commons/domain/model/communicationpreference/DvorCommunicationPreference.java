/*
 * Plain mutable bean for one communication preference entry, pairing a name, a DvorWidget, a hash
 * and an enabled flag with a subscription hash and id; each field is set and read through its own
 * accessor, with no validation and no defaults beyond Java's own.
 */
package com.telvovel.opcart.commons.domain.model.communicationpreference;

/**
 * Model for communication preference item
 */

public class DvorCommunicationPreference {

    private String name;
    private DvorWidget widget;
    private String hash;
    private boolean enabled;
    private String subscriptionHash;
    /**
     * A primitive int, so an entry whose id was never set reads back as 0 and cannot be told apart
     * from a real id of 0.
     */
    private int subscriptionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DvorWidget getWidget() {
        return widget;
    }

    public void setWidget(DvorWidget widget) {
        this.widget = widget;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getSubscriptionId() {
        return subscriptionId;
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }

    public String getSubscriptionHash() {
        return subscriptionHash;
    }

    public void setSubscriptionHash(String subscriptionHash) {
        this.subscriptionHash = subscriptionHash;
    }
}
