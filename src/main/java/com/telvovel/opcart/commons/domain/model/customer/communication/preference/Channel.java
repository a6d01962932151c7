/*
 * Communication channel identified by a hash and holding a list of widgets; equals and hashCode
 * compare both, and copy produces a new channel whose list holds the widgets' own copies.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Model for communication channel(for part of preferences) item
 */

public class Channel {

    private final String mHash;
    private final List<Widget> mWidgets;

    public Channel(String hash,
                   List<Widget> widgets) {
        mHash = hash;
        // Stores the caller's list reference as is, so later changes to that list show through
        // getWidgets and alter equality.
        mWidgets = widgets;
    }

    public List<Widget> getWidgets() {
        return mWidgets;
    }

    public String getHash() {
        return mHash;
    }

    public boolean isEmpty() {
        return mWidgets == null || mWidgets.size() == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Channel channel = (Channel) o;
        return Objects.equals(mHash, channel.mHash)
                && Objects.equals(mWidgets, channel.mWidgets);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mHash, mWidgets);
    }

    /**
     * Expects a non-null widget list, unlike isEmpty, which accepts null; each element is replaced
     * by its copy() result in a fresh ArrayList.
     */
    public Channel copy() {
        final List<Widget> widgets = new ArrayList<>();
        for (Widget widget : mWidgets) {
            widgets.add(widget.copy());
        }
        return new Channel(mHash, widgets);
    }
}
