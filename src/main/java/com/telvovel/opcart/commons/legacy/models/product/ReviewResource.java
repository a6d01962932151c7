/*
 * Holds one product review, filled from JSON through Gson field annotations and moved through
 * Parcels by ReviewResource$$Parcelable, which uses the getters and setters. Ratings, helpful
 * counts, pros, cons, best-used-for tags and links arrive as plain values, with the product,
 * author and feedback report as nested objects. The class is also Serializable.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.legacy.models.review.Coupon;
import com.telvovel.opcart.commons.legacy.models.review.ReviewAuthor;
import com.telvovel.opcart.commons.legacy.models.review.ReviewLink;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN mode means parcelling goes through accessors, so a new field must have a getter and a
 * setter and matching steps in the wrapper's write and read.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ReviewResource implements Serializable {

    /**
     * A status value callers can compare against getStatus.
     */
    public static final String STATUS_DENIED = "denied";

    @Expose
    @SerializedName("product")
    ProductInfo product;

    @Expose
    @SerializedName("addedAt")
    long addedAt;

    @Expose
    @SerializedName("author")
    ReviewAuthor author;

    @Expose
    @SerializedName("rating")
    int rating;

    @Expose
    @SerializedName("helpfulNo")
    int helpfulNo;

    @Expose
    @SerializedName("helpfulYes")
    int helpfulYes;

    /**
     * Stored as given; nothing in this class derives it from helpfulYes and helpfulNo, so the
     * three values can disagree.
     */
    @Expose
    @SerializedName("helpfulTotal")
    int helpfulTotal;

    @Expose
    @SerializedName("title")
    String title;

    /**
     * The list fields start as empty lists, but a setter or a parcel that carried a -1 count can
     * replace them with null, so readers should allow for null.
     */
    @Expose
    @SerializedName("bestUsedFor")
    List<String> bestUsedFor = new ArrayList<>();

    @Expose
    @SerializedName("pros")
    List<String> pros = new ArrayList<>();

    @Expose
    @SerializedName("links")
    List<ReviewLink> links = new ArrayList<>();

    /**
     * The JSON key is snake_case, unlike most other keys in this class.
     */
    @Expose
    @SerializedName("expert_review")
    boolean expertReview;

    @Expose
    @SerializedName("text")
    String text;

    /**
     * Gson fills reviewId from either "review_uuid" or "review_id" when reading, and uses
     * "review_uuid" when writing.
     */
    @Expose
    @SerializedName(alternate = "review_id", value = "review_uuid")
    String reviewId;

    @Expose
    @SerializedName("recommend")
    boolean recommend;

    @Expose
    @SerializedName("myFeedbackReport")
    MyFeedbackReport feedbackReport;

    @Expose
    @SerializedName("cons")
    List<String> cons = new ArrayList<>();

    /**
     * Status and coupon are private and have no Gson annotations; code outside the class reaches
     * them only through getStatus, setStatus, getCoupon and setCoupon.
     */
    private String mStatus;

    private Coupon mCoupon;

    /**
     * The getters return the live list, so a caller that changes it changes this review.
     */
    public List<ReviewLink> getLinks() {
        return links;
    }

    public List<String> getPros() {
        return pros;
    }

    public List<String> getCons() {
        return cons;
    }

    public List<String> getBestUsedFor() {
        return bestUsedFor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getRating() {
        return rating;
    }

    public long getAddedAt() {
        return addedAt;
    }

    public void setAddedAt(long addedAt) {
        this.addedAt = addedAt;
    }

    public int getHelpfulYes() {
        return helpfulYes;
    }

    public int getHelpfulNo() {
        return helpfulNo;
    }

    public int getHelpfulTotal() {
        return helpfulTotal;
    }

    public ReviewAuthor getAuthor() {
        return author;
    }

    public void setAuthor(ReviewAuthor author) {
        this.author = author;
    }

    public MyFeedbackReport getFeedbackReport() {
        return feedbackReport;
    }

    public void setFeedbackReport(MyFeedbackReport feedbackReport) {
        this.feedbackReport = feedbackReport;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setHelpfulYes(int helpfulYes) {
        this.helpfulYes = helpfulYes;
    }

    public void setHelpfulNo(int helpfulNo) {
        this.helpfulNo = helpfulNo;
    }

    public void setHelpfulTotal(int helpfulTotal) {
        this.helpfulTotal = helpfulTotal;
    }

    /**
     * The setters store the given reference, null included, without copying it.
     */
    public void setPros(List<String> pros) {
        this.pros = pros;
    }

    public void setCons(List<String> cons) {
        this.cons = cons;
    }

    public void setBestUsedFor(List<String> bestUsedFor) {
        this.bestUsedFor = bestUsedFor;
    }

    public void setLinks(List<ReviewLink> links) {
        this.links = links;
    }

    public String getReviewId() {
        return reviewId;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public ProductInfo getProduct() {
        return product;
    }

    public void setProduct(ProductInfo product) {
        this.product = product;
    }

    public Coupon getCoupon() {
        return mCoupon;
    }

    public void setCoupon(Coupon coupon) {
        mCoupon = coupon;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public boolean isExpertReview() {
        return expertReview;
    }

    public void setExpertReview(boolean expertReview) {
        this.expertReview = expertReview;
    }

    /**
     * Only the title is printed.
     */
    @Override
    public String toString() {
        return "ReviewResource{" +
                "title='" + title + '\'' +
                '}';
    }
}
