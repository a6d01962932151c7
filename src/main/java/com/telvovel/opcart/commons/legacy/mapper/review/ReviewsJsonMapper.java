/*
 * Builds Reviews from a JSON object that has a "resources" array and a "totalCount" number. Each
 * array element is first converted by InputStreamKt.toJSONObject and then handed to
 * ReviewResourceKt.toReviewResource. Resources therefore go through a second JSON representation
 * rather than through another OpJsonMapper. Mapping back to JSON throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResourceKt;
import com.telvovel.opcart.commons.legacy.models.product.Reviews;
import com.telvovel.opcart.commons.utility.InputStreamKt;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReviewsJsonMapper extends OpJsonMapper<Reviews> {
    @Inject
    public ReviewsJsonMapper() {
    }

    @Override
    public Reviews fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        Reviews model = new Reviews();
        // The array is fetched before the model fields are set, and it must be present for the
        // size() loop below.
        JsonArray jsonArray = getJsonArray(jsonElement, "resources");
        List<ReviewResource> list = new ArrayList<>();
        // Order is preserved, so resources[i] becomes list index i; an empty array yields an empty
        // list.
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement next = jsonArray.get(i);
            list.add(ReviewResourceKt.toReviewResource(InputStreamKt.toJSONObject(next)));
        }
        model.setResources(list);
        // totalCount is read separately from the list size, so a page can hold 10 resources while
        // reporting 57 in total; 0 is passed to getInteger as the default.
        model.setTotalCount(getInteger(jsonElement, "totalCount", 0));
        return model;
    }

    @Override
    public JsonElement toJson(Reviews reviews) {
        throw new UnsupportedOperationException();
    }
}
