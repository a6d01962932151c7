/*
 * Lists the sort orders for questions. Each value has a display name and a key string.
 */
package com.telvovel.mobileapp.qna.questions.data;

import java.util.ArrayList;
import java.util.List;

public enum QuestionsSort {

    MOST_ANSWERED("Most Answered", "most_answered"),

    NEWEST("Newest First", "newest"),

    OLDEST("Oldest", "oldest");

    private final String mName;
    private final String mKey;

    private QuestionsSort(String name, String key) {
        mName = name;
        mKey = key;
    }

    /**
     * Returns a fresh list in declaration order. Position 0, MOST_ANSWERED, is the one
     * SortByAdapter highlights by default.
     */
    public static List<QuestionsSort> sortOptions() {
        List<QuestionsSort> items = new ArrayList<>();
        items.add(MOST_ANSWERED);
        items.add(NEWEST);
        items.add(OLDEST);

        return items;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }
}
