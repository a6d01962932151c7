/*
 * A Widget of type INTERESTS that holds a list of Group entries. equals and hashCode add the group
 * list to Widget's type comparison. copy() returns a new InterestsWidget in which each Group is
 * replaced by its own copy().
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget;

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Group;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InterestsWidget extends Widget {
    private final List<Group> mGroups;

    public InterestsWidget(List<Group> groups) {
        super(Type.INTERESTS);
        mGroups = groups;
    }

    public List<Group> getGroups() {
        return mGroups;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        InterestsWidget that = (InterestsWidget) o;
        return Objects.equals(mGroups, that.mGroups);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mGroups);
    }

    @Override
    public InterestsWidget copy() {
        // A null group list turns into Collections.emptyList() in the copy. That list is
        // immutable, so adding to the copy's getGroups() throws UnsupportedOperationException.
        if (null == mGroups) {
            return new InterestsWidget(Collections.emptyList());
        }

        final List<Group> copies = new ArrayList<>(mGroups.size());
        for (Group group : mGroups) {
            copies.add(group.copy());
        }

        return new InterestsWidget(copies);
    }
}
