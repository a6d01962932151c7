/*
 * Describes one named group of channels within a preference page. The fields are set once in the
 * constructor and have no setters. Equality and hashing cover the name, the description and the
 * channel list in order, and copy() returns a new Section whose list holds a copy() of each
 * Channel.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Section {
    private String mName;
    private String mDescription;
    private List<Channel> mChannels;

    public Section(final String name, final String description, final List<Channel> channels) {
        mName = name;
        mDescription = description;
        mChannels = channels;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public List<Channel> getChannels() {
        return mChannels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Section section = (Section) o;
        return Objects.equals(mName, section.mName) && Objects.equals(mDescription, section.mDescription) && Objects.equals(mChannels, section.mChannels);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mName, mDescription, mChannels);
    }

    /**
     * The channel list must be non-null here, because the loop iterates it directly. The new list
     * is always a fresh ArrayList, whatever kind of list the original was.
     */
    public Section copy() {
        final List<Channel> clonedChannels = new ArrayList<>();
        for (Channel channel : mChannels) {
            clonedChannels.add(channel.copy());
        }
        return new Section(mName, mDescription, clonedChannels);
    }
}
