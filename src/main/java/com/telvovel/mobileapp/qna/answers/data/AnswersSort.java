/*
 * Lists the orders the answers list can be sorted in. Each constant pairs a display label with a
 * key, and AnswersFragment passes the key to the view model's sortBy.
 */
package com.telvovel.mobileapp.qna.answers.data;

import java.util.ArrayList;
import java.util.List;

public enum AnswersSort {
    HELPFUL("Helpful", "helpful"),
    NEWEST("Newest First", "newest"),
    OLDEST("Oldest", "oldest");

    private final String mName;
    private final String mKey;

    AnswersSort(String name, String key) {
        this.mName = name;
        this.mKey = key;
    }

    /**
     * Returns a new list on each call, with HELPFUL at position 0.
     */
    public static List<AnswersSort> sortOptions() {
        List<AnswersSort> options = new ArrayList<>();
        options.add(HELPFUL);
        options.add(NEWEST);
        options.add(OLDEST);

        return options;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }
}
