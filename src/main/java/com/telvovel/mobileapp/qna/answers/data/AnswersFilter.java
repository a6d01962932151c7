/*
 * Lists the ways the answers list can be filtered. Each constant pairs a display label from
 * getName with a key from getKey, and AnswersFragment passes the chosen key to the view model's
 * filterBy.
 */
package com.telvovel.mobileapp.qna.answers.data;

import java.util.ArrayList;
import java.util.List;

public enum AnswersFilter {
    ALL("All", "all"),
    EXPERT_ANSWER("Expert Answer", "expert"),
    FEATURED_ANSWER("Featured Answer", "featured"),
    MANUFACTURER_ANSER("Manufacturer Answer", "manufacturer");

    private final String mName;
    private final String mKey;

    AnswersFilter(String name, String key) {
        this.mName = name;
        this.mKey = key;
    }

    /**
     * Returns a new list on each call, in spinner order with ALL first.
     */
    public static List<AnswersFilter> filterOptions() {
        List<AnswersFilter> filters = new ArrayList<>();
        filters.add(ALL);
        filters.add(EXPERT_ANSWER);
        filters.add(FEATURED_ANSWER);
        filters.add(MANUFACTURER_ANSER);

        return filters;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }
}
