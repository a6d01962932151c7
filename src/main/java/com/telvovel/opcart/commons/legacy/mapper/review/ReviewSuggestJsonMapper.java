/*
 * Reads review term suggestions into a ReviewSuggest.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.review.ReviewSuggest;

import javax.inject.Inject;

/**
 * Reads review term suggestions ({suggestions: ["..."]}).
 */
public class ReviewSuggestJsonMapper extends OpJsonMapper<ReviewSuggest> {

    @Inject
    public ReviewSuggestJsonMapper() {
    }

    @Override
    public ReviewSuggest fromJson(JsonElement json) {
        ReviewSuggest suggest = new ReviewSuggest();
        // The "suggestions" array is read as a list of strings.
        suggest.setSuggestions(getStringArrayList(json, "suggestions"));
        return suggest;
    }

    @Override
    public JsonElement toJson(ReviewSuggest suggest) {
        throw new UnsupportedOperationException();
    }
}
