/*
 * Lists the filters that can be applied to questions. Each value pairs a display name, shown by
 * FilterByAdapter, with a lowercase key string.
 */
package com.telvovel.mobileapp.qna.questions.data;

import java.util.ArrayList;
import java.util.List;

public enum QuestionsFilter {

    ALL("All", "all"),

    ANSWERED("Answered", "answered"),

    UNANSWERED("Unanswered", "unanswered"),

    EXPERT_ANSWER("Expert Answer", "expert"),

    MANUFACTURER_ANSER("Manufacturer Answer", "manufacturer");

    private final String mName;
    private final String mKey;

    private QuestionsFilter(String name, String key) {
        mName = name;
        mKey = key;
    }

    /**
     * Builds a new mutable list on each call, in declaration order, so list positions match
     * adapter positions. For example, position 0 is ALL.
     */
    public static List<QuestionsFilter> filterOptions() {
        List<QuestionsFilter> items = new ArrayList<>();
        items.add(ALL);
        items.add(ANSWERED);
        items.add(UNANSWERED);
        items.add(EXPERT_ANSWER);
        items.add(MANUFACTURER_ANSER);

        return items;
    }

    public String getName() {
        return mName;
    }

    public String getKey() {
        return mKey;
    }
}
