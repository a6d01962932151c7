/*
 * Holds a catalog brand's id, url, names, featured flag, images and orderable count as a Parceler
 * bean with plain getters and setters; it has no logic or checks of its own.
 */
package com.telvovel.opcart.commons.legacy.models.brands;

import com.telvovel.opcart.commons.legacy.models.image.Image;
import java.util.List;
import org.parceler.Parcel;

/**
 * A brand of the catalog (legacy model; BrandKt.toOldBrand reads it).
 */
@Parcel
public class Brand {

    /**
     * The brand id is a string, not a number, so compare it with equals.
     */
    String brandId;
    String url;
    String shortName;
    String fullName;
    boolean featured;
    /**
     * The image list has no default, so it stays null until set.
     */
    List<Image> images;
    /**
     * orderableCount is a string, so any numeric use needs parsing and must allow null.
     */
    String orderableCount;

    public Brand() {
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public List<Image> getImages() {
        return images;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public String getOrderableCount() {
        return orderableCount;
    }

    public void setOrderableCount(String orderableCount) {
        this.orderableCount = orderableCount;
    }

}
