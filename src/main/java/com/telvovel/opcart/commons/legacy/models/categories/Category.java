/*
 * Mirrors the brand bean for a catalog category and adds a parentId string; it is a Parceler bean
 * with plain getters and setters and no logic of its own.
 */
package com.telvovel.opcart.commons.legacy.models.categories;

import com.telvovel.opcart.commons.legacy.models.image.Image;
import java.util.List;
import org.parceler.Parcel;

/**
 * A category of the catalog (legacy model).
 */
@Parcel
public class Category {

    String categoryId;
    String url;
    String shortName;
    String fullName;
    boolean featured;
    /**
     * images has no default value, so it stays null until a setter or Parceler fills it.
     */
    List<Image> images;
    /**
     * parentId is a raw string, null until set; nothing here checks it against another category.
     */
    String parentId;
    /**
     * orderableCount is held as a string, so counting or comparing it needs parsing and a null
     * check.
     */
    String orderableCount;

    public Category() {
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getOrderableCount() {
        return orderableCount;
    }

    public void setOrderableCount(String orderableCount) {
        this.orderableCount = orderableCount;
    }

}
