/*
 * One href and rel pair read by toReviewLink in Review.kt, carried between screens by Parceler
 * with both fields as plain strings.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import org.parceler.Parcel;

/**
 * A link of a review author (e.g. to the author's reviews).
 */
@Parcel
public class ReviewLink {

    String href;
    String rel;

    public ReviewLink() {
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getRel() {
        return rel;
    }

    public void setRel(String rel) {
        this.rel = rel;
    }

}
