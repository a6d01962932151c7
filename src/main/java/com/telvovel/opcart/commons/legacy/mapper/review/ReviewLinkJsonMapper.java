/*
 * Maps a JSON object to a ReviewLink holding only its "href" string; ReviewAuthorJsonMapper calls
 * it once for each entry in its links array.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import javax.inject.Inject;

public class ReviewLinkJsonMapper extends OpJsonMapper<ReviewLink> {
    @Inject
    public ReviewLinkJsonMapper() {
    }

    @Override
    public ReviewLink fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        ReviewLink model=new ReviewLink();
        // Only "href" is read, and the other keys are passed over.
        model.setHref(getString(jsonElement,"href"));
        return model;
    }

    @Override
    public JsonElement toJson(ReviewLink reviewLink) {
        throw new UnsupportedOperationException();
    }
}
