/*
 * Carries one batch of reviews: the list comes from the JSON "resources" key, and the total count
 * has no Gson annotation and is kept through its accessors.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Reviews {

    @Expose
    @SerializedName("resources")
    private List<ReviewResource> resources = new ArrayList<>();

    /**
     * Starts at 0 until setTotalCount is called; it is separate from the list's size.
     */
    private int mTotalCount = 0;

    public List<ReviewResource> getReviewResources() {
        return resources;
    }

    public void setResources(List<ReviewResource> resources) {
        this.resources = resources;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.mTotalCount = totalCount;
    }
}
