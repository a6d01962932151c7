/*
 * A Widget of type DISCOVERY that carries a list of Option values. Equality adds the option list
 * to Widget's type check. copy() returns a new DiscoveryWidget that holds a copy() of each Option,
 * so the two widgets share no Option objects.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget;

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Option;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class DiscoveryWidget extends Widget {
    private final List<Option> mOptions;

    public DiscoveryWidget(final List<Option> options) {
        super(Type.DISCOVERY);
        mOptions = options;
    }

    public List<Option> getOptions() {
        return mOptions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        DiscoveryWidget that = (DiscoveryWidget) o;
        return Objects.equals(mOptions, that.mOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mOptions);
    }

    @Override
    public DiscoveryWidget copy() {
        // A null list becomes Collections.emptyList() in the copy. That list is immutable, so
        // adding to the copy's getOptions() throws UnsupportedOperationException.
        if (null == mOptions) {
            return new DiscoveryWidget(Collections.emptyList());
        }

        final List<Option> copies = new ArrayList<>(mOptions.size());
        for (Option option : mOptions) {
            copies.add(option.copy());
        }

        return new DiscoveryWidget(copies);
    }
}
