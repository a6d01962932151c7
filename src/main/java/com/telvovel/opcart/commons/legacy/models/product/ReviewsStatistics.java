/*
 * Holds aggregate review figures for a product: average rating, total count, a map from rating to
 * count and a recommend percentage. ratingCount looks up the map, and isZeroRating tests the
 * average. The class is moved through Parcels by ReviewsStatistics$$Parcelable using its getters
 * and setters.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import java.util.Collections;
import java.util.Map;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ReviewsStatistics {

    private double mAverageRating;

    private int mTotalReviewCount;

    /**
     * Starts as an empty map, which cannot be modified; setReviewsCount can replace it with
     * another map or with null.
     */
    private Map<Integer, Integer> mReviewsCount = Collections.emptyMap();

    private double mRecommendPercent;

    /**
     * Returns 0 when the map is null or has no entry for the rating; for example, with {5=12},
     * ratingCount(5) is 12 and ratingCount(3) is 0.
     */
    public int ratingCount(int rating) {
        if (mReviewsCount == null) {
            return 0;
        }
        if (mReviewsCount.containsKey(rating)) {
            return mReviewsCount.get(rating);
        }
        return 0;
    }

    /**
     * Any average below 0.00001, including 0.0 and negative values, counts as zero, which absorbs
     * tiny floating-point leftovers.
     */
    public boolean isZeroRating() {
        return mAverageRating < 1e-5;
    }

    public int getTotalReviewCount() {
        return mTotalReviewCount;
    }

    public void setTotalReviewCount(int totalReviewCount) {
        this.mTotalReviewCount = totalReviewCount;
    }

    public double getAverageRating() {
        return mAverageRating;
    }

    public void setAverageRating(double averageRating) {
        this.mAverageRating = averageRating;
    }

    public double getRecommendPercent() {
        return mRecommendPercent;
    }

    public void setRecommendPercent(double recommendPercent) {
        this.mRecommendPercent = recommendPercent;
    }

    public Map<Integer, Integer> getReviewsCount() {
        return mReviewsCount;
    }

    public void setReviewsCount(Map<Integer, Integer> mReviewsCount) {
        this.mReviewsCount = mReviewsCount;
    }

    @Override
    public String toString() {
        return "ReviewsStatistics{" +
                "mAverageRating=" + mAverageRating +
                ", mTotalReviewCount=" + mTotalReviewCount +
                ", mReviewsCount=" + mReviewsCount +
                ", mRecommendPercent=" + mRecommendPercent +
                '}';
    }
}
