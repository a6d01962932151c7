/*
 * Holds suggested terms. Unlike the review models, it is not a Parceler type, and suggestions
 * stays null until it is set.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import java.util.List;

/**
 * Term suggestions for a review's pros, cons or best uses.
 */
public class ReviewSuggest {

    List<String> suggestions;

    public ReviewSuggest() {
    }

    public List<String> getSuggestions() {
        return suggestions;
    }

    public void setSuggestions(List<String> suggestions) {
        this.suggestions = suggestions;
    }

}
