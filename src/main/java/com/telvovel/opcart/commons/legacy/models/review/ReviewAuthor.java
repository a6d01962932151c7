/*
 * The review list's author as plain text, with the country and state kept as names rather than
 * ids, unlike Author. toReviewAuthor in Review.kt fills every field, and links stays null until it
 * is set.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import java.util.List;
import org.parceler.Parcel;

/**
 * The author of a review as the review lists show it.
 */
@Parcel
public class ReviewAuthor {

    String name;
    String country;
    String state;
    String about;
    /**
     * Filled from the JSON "links" array, one ReviewLink per entry.
     */
    List<ReviewLink> links;

    public ReviewAuthor() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public List<ReviewLink> getLinks() {
        return links;
    }

    public void setLinks(List<ReviewLink> links) {
        this.links = links;
    }

}
