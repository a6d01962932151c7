/*
 * Serialises an OpReview into the JSON body used for posting, writing the scalar fields directly,
 * the three string lists through strings, and the author through the mapper passed to the
 * constructor. Which author fields are sent is decided by that mapper, not by this class.
 */
package com.telvovel.opcart.commons.data.mapper.catalog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpReview;
import com.telvovel.opcart.commons.legacy.mapper.account.AuthorJsonMapper;

import java.util.List;

/**
 * Writes a review for posting: {rating, title, text, recommend, pros[], cons[], bestUsedFor[],
 * subscribe, author}; the author is written by the given mapper (customer and guest authors send
 * different fields). Reading a review back is not supported.
 */
public class OpReviewJsonMapper extends OpJsonMapper<OpReview> {

    /**
     * Set once in the constructor; its toJson writes the author object.
     */
    private final AuthorJsonMapper authorMapper;

    public OpReviewJsonMapper(AuthorJsonMapper authorMapper) {
        this.authorMapper = authorMapper;
    }

    @Override
    public OpReview fromJson(JsonElement jsonElement) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public JsonElement toJson(OpReview review) {
        JsonObject json = new JsonObject();
        json.addProperty("rating", review.getRating());
        json.addProperty("title", review.getTitle());
        json.addProperty("text", review.getText());
        json.addProperty("recommend", review.isRecommend());
        json.add("pros", strings(review.getPros()));
        json.add("cons", strings(review.getCons()));
        json.add("bestUsedFor", strings(review.getBestUsedFor()));
        json.addProperty("subscribe", review.isSubscribe());
        // With no author the key is left out of the body altogether.
        if (review.getAuthor() != null) {
            json.add("author", authorMapper.toJson(review.getAuthor()));
        }
        return json;
    }

    /**
     * Null lists become an empty array, so pros, cons and bestUsedFor are always present; values
     * keep their list order.
     */
    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) {
            for (String value : values) {
                array.add(value);
            }
        }
        return array;
    }
}
