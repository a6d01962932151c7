/*
 * Reads a page of reviews into a ReviewsFromAuthor. Each element of "resources" is converted to a
 * JSONObject and then to a ReviewResource by ReviewResourceKt, and the total count is read beside
 * the list.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResourceKt;
import com.telvovel.opcart.commons.legacy.models.review.ReviewsFromAuthor;
import com.telvovel.opcart.commons.utility.InputStreamKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Reads a page of one author's (or the customer's own) reviews ({resources[], totalCount}), each
 * review as ReviewsJsonMapper reads it.
 */
public class ReviewsFromAuthorJsonMapper extends OpJsonMapper<ReviewsFromAuthor> {

    @Inject
    public ReviewsFromAuthorJsonMapper() {
    }

    @Override
    public ReviewsFromAuthor fromJson(JsonElement json) {
        // The page must be an object.
        assertJsonObject(json);
        ReviewsFromAuthor model = new ReviewsFromAuthor();
        JsonArray array = getJsonArray(json, "resources");
        List<ReviewResource> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) {
            // An element that converts to null is dropped, so the list can be shorter than the
            // array.
            ReviewResource resource = ReviewResourceKt.toReviewResource(InputStreamKt.toJSONObject(array.get(i)));
            if (resource != null) list.add(resource);
        }
        model.setReviewResources(list);
        // totalCount is passed with the fallback 0 and is read independently of the list's size.
        model.setTotalCount(getInteger(json, "totalCount", 0));
        return model;
    }

    @Override
    public JsonElement toJson(ReviewsFromAuthor model) {
        throw new UnsupportedOperationException();
    }
}
