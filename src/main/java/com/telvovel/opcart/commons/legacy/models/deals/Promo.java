/*
 * A deal or promotion model that Gson fills from JSON and Parceler carries between Android
 * components, with display helpers for ViewModel and UrlInterface. getDealType turns the raw type
 * string into a DealType. mCouponCode, mVariantBased and itemArray have no @Expose. They get
 * values only from setters, the parcel, or the lazy split of items in getItemArray.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.UrlInterface;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.view.ViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Promo implements ViewModel, UrlInterface, Serializable{
    public static final String TYPE_COUPONS = "CN";
    public static final String TYPE_MAIL_IN_REBATE = "RM";
    public static final String TYPE_INSTANT_REBATE = "RI";
    public static final String TYPE_SEASONAL_PROMOTION = "MK";
    public static final String TYPE_KILLER_DEAL_PROMOTION = "KD";
    public static final String TYPE_FREE_GIFT = "FG";

    public static final String TYPE_ON_SALE = "is_sale";
    public static final String TYPE_BEST_RATED = "is_best_rated";
    public static final String TYPE_CLEARENCE = "is_clearance";
    public static final String TYPE_NEW_PRODUCT = "is_new";
    public static final String TYPE_SECOND_DAY_AIR = "is_second_day_air";
    /**
     * The fields are package-private because Promo$$Parcelable reads and writes them directly.
     */
    String mCouponCode;
    boolean mVariantBased;

    @Expose
    @SerializedName("available_for_waitlist")
    Integer availableForWaitlist;
    @Expose
    String url;
    @Expose
    @SerializedName("full_name")
    String fullName;
    @Expose
    @SerializedName("full_description")
    String description;
    @Expose
    @SerializedName("anchor_text")
    String anchorText;
    @Expose
    @SerializedName("h1_name")
    String h1Name;
    @Expose
    String type;
    @Expose
    @SerializedName("special_fields")
    SpecialField specialField;
    @Expose
    Date expiration;
    @Expose
    @SerializedName("product_count")
    Integer productCount;

    @Expose
    String items;
    /**
     * Not part of the JSON. getItemArray fills this cache from items, and the parcel can carry it.
     */
    String[] itemArray;

    @Expose
    List<Image> images = new ArrayList<>();

    @Expose
    Image image;

    public DealType getDealType() {
        return DealType.lookup(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public Date getExpiration() {
        return expiration;
    }

    public void setExpiration(Date expiration) {
        this.expiration = expiration;
    }

    public String getAnchorText() {
        return anchorText;
    }

    public String getH1Name() {
        return h1Name;
    }

    public void setH1Name(String h1Name) {
        this.h1Name = h1Name;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public String[] getItemArray() {
        // The array is computed once, on the first call. items is trimmed and split on runs of
        // whitespace, so " 12  34 " gives ["12", "34"] and an empty items gives [""]. setItems
        // does not clear the cache, and items must be non-null while the cache is empty.
        if(itemArray == null){
            itemArray = items.trim().split("\\s++");
        }
        return itemArray;
    }

    public SpecialField getSpecialField() {
        return specialField;
    }

    public void setSpecialField(SpecialField specialField) {
        this.specialField = specialField;
    }

    public String getTitle() {
        // Falls back to h1Name when anchorText is empty. anchorText must not be null here.
        return anchorText.isEmpty() ? getH1Name() : anchorText;
    }

    @Override
    public int giveLayoutToInflate() {
        return 0;
    }

    public void setAnchorText(String anchorText) {
        this.anchorText = anchorText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getFullName() {
        return getH1Name();
    }

    @Override
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getImageUrl() {
        // Returns the URL of the first image, or null when the list is empty.
        return images.isEmpty() ? null : images.get(0).getUrl();
    }

    @Override
    public String toString() {
        return fullName;
    }

    public Integer getAvailableForWaitlist() {
        return availableForWaitlist;
    }

    public void setAvailableForWaitlist(Integer availableForWaitlist) {
        this.availableForWaitlist = availableForWaitlist;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public void setCouponCode(String couponCode) {
        this.mCouponCode = couponCode;
    }

    public boolean isVariantBased() {
        return mVariantBased;
    }

    public void setVariantBased(boolean variantBased) {
        mVariantBased = variantBased;
    }
}
