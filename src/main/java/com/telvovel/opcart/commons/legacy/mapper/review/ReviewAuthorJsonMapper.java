/*
 * Builds a ReviewAuthor from a JSON object. Four string fields are copied directly, and each
 * element of the "links" array is passed to the injected ReviewLinkJsonMapper. Author parsing
 * therefore relies on link parsing for every entry. Mapping back to JSON throws.
 */
package com.telvovel.opcart.commons.legacy.mapper.review;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReviewAuthorJsonMapper extends OpJsonMapper<ReviewAuthor> {
    /**
     * Set once through the injected constructor and used only inside fromJson, once per links
     * element.
     */
    private ReviewLinkJsonMapper reviewLinkJsonMapper;

    @Inject
    public ReviewAuthorJsonMapper(ReviewLinkJsonMapper reviewLinkJsonMapper) {
        this.reviewLinkJsonMapper = reviewLinkJsonMapper;
    }

    @Override
    public ReviewAuthor fromJson(JsonElement jsonElement) {
        assertJsonObject(jsonElement);
        ReviewAuthor model = new ReviewAuthor();
        // The wire key "displayName" is stored through setName.
        model.setName(getString(jsonElement, "displayName"));
        model.setCountry(getString(jsonElement, "country"));
        model.setState(getString(jsonElement, "state"));
        model.setAbout(getString(jsonElement, "about"));
        JsonArray jsonArray = getJsonArray(jsonElement, "links");
        List<ReviewLink> list = new ArrayList<>();
        // Links are mapped in array order, so links[0] becomes list index 0; an empty array gives
        // an empty list rather than null.
        for (int i = 0; i < jsonArray.size(); i++) {
            JsonElement next = jsonArray.get(i);
            list.add(reviewLinkJsonMapper.fromJson(next));
        }
        // The list is attached only after every element has been mapped, so a failure on any link
        // leaves no author returned.
        model.setLinks(list);
        return model;
    }

    @Override
    public JsonElement toJson(ReviewAuthor reviewAuthor) {
        throw new UnsupportedOperationException();
    }
}
