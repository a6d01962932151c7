/*
 * Gson fills the two package-private fields from JSON, and ReviewsFromAuthor$$Parcelable accesses
 * them directly when parcelling.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.product.ReviewResource;

import java.util.List;

import org.parceler.Parcel;

/**
 * Store reviews written by an author
 */

@Parcel
public class ReviewsFromAuthor {

    @SerializedName("totalCount")
    @Expose
    int totalCount;

    /**
     * Mapped from the JSON key resources rather than the field name.
     */
    @SerializedName("resources")
    @Expose
    List<ReviewResource> reviewResources;

    public ReviewsFromAuthor() {
    }


    /**
     * Returns the stored value as given, which is not derived from the list size and may differ
     * from it.
     */
    public int getTotalCount() {
        return totalCount;
    }

    public List<ReviewResource> getReviewResources() {
        return reviewResources;
    }


    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setReviewResources(List<ReviewResource> reviewResources) {
        this.reviewResources = reviewResources;
    }
}
