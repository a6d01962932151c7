/*
 * Holds one search result payload with a product id, image, rating, review count, link and a
 * nested ScopeModel, filled by Gson from the snake_case keys in the SerializedName annotations. It
 * can also be flattened into an Android Parcel and rebuilt from one. writeToParcel and the Parcel
 * constructor must touch the six fields in the same order, because a Parcel carries only values,
 * not names.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload implements Parcelable {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("primary_image")
    @Expose
    private String primaryImage;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("review_count")
    @Expose
    private String reviewCount;
    /**
     * Although declared away from scope, directLink is written to and read from the Parcel last,
     * after scope.
     */
    @SerializedName("direct_link")
    @Expose
    private String directLink;

    public String getDirectLink() {
        return directLink;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    @SerializedName("scope")
    @Expose
    private ScopeModel scope;

    /**
     * 
     * @return
     *     The productId
     */
    public String getProductId() {
        return productId;
    }

    /**
     * 
     * @param productId
     *     The product_id
     */
    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * 
     * @return
     *     The primaryImage
     */
    public String getPrimaryImage() {
        return primaryImage;
    }

    /**
     * 
     * @param primaryImage
     *     The primary_image
     */
    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public String getRating() {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(String rating) {
        this.rating = rating;
    }

    /**
     * 
     * @return
     *     The review_count
     */
    public String getReviewCount() {
        return reviewCount;
    }

    /**
     * 
     * @param reviewCount
     *     The review_count
     */
    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    /**
     *
     * @return
     *     The scope
     */
    public ScopeModel getScope() {
        return scope;
    }

    /**
     *
     * @param scope
     *     The scope
     */
    public void setScope(ScopeModel scope) {
        this.scope = scope;
    }

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings, then scope, then directLink; null strings are written as null and
     * read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productId);
        dest.writeString(this.primaryImage);
        dest.writeString(this.rating);
        dest.writeString(this.reviewCount);
        dest.writeParcelable(this.scope, flags);
        dest.writeString(this.directLink);
    }

    public Payload() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote; swapping two reads would silently put values
     * into the wrong fields.
     */
    protected Payload(Parcel in) {
        this.productId = in.readString();
        this.primaryImage = in.readString();
        this.rating = in.readString();
        this.reviewCount = in.readString();
        // ScopeModel's class loader is passed so the nested Parcelable can be found when it is
        // rebuilt.
        this.scope = in.readParcelable(ScopeModel.class.getClassLoader());
        this.directLink = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Payload objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<Payload> CREATOR = new Parcelable.Creator<Payload>() {
        public Payload createFromParcel(Parcel source) {
            return new Payload(source);
        }

        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };
}
