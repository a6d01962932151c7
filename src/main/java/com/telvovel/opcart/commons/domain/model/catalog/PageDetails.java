/*
 * Carries the content of a catalog page: title and descriptions, video lists, banner images and
 * banners, breadcrumbs, grid coupons, popular items, a URL and an expiration date. It has no logic
 * beyond accessors and toString. PageDetails$$Parcelable reads and writes each property through
 * these getters and setters, in a fixed order, to move the object across an Android Parcel.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

/**
 * BEAN serialization has Parceler use the public no-argument constructor and the getter and setter
 * pairs rather than the fields directly.
 */
@Parcel(Parcel.Serialization.BEAN)
public class PageDetails {
    private String pageTitle;

    private String description;

    private String additionalDescription;

    /**
     * Both this list and youtubeVideos hold Video items; either may be null, and the parcel
     * wrapper keeps a null list as null.
     */
    private List<Video> videos;

    private List<Video> youtubeVideos;

    private String bannerImage;

    private List<Breadcrumb> breadcrumbs;

    private String url;

    private String brandImage;

    private List<GridCoupon> gridCoupons;

    /**
     * Starts as an empty PopularItems, so getPopularItems is non-null until a caller or the parcel
     * reader sets another value.
     */
    private PopularItems mPopularItems = new PopularItems();

    /**
     * Sent through a Parcel by Java serialization rather than as a Parcelable.
     */
    private Date mExpirationDate;

    private String mOptionalTitle;
    private String mOptionalText;

    /**
     * Banners for the product list; mHeroBanner below is a single banner of the same type, held on
     * its own.
     */
    private List<ProductListBanner> mProductListBanners;

    private ProductListBanner mHeroBanner;

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<Video> getVideos() {
        return videos;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
    }

    public List<Video> getYoutubeVideos() {
        return youtubeVideos;
    }

    public void setYoutubeVideos(List<Video> youtubeVideos) {
        this.youtubeVideos = youtubeVideos;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public List<Breadcrumb> getBreadcrumbs() {
        return breadcrumbs;
    }

    public void setBreadcrumbs(List<Breadcrumb> breadcrumbs) {
        this.breadcrumbs = breadcrumbs;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBrandImage() {
        return brandImage;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public List<GridCoupon> getGridCoupons() {
        return gridCoupons;
    }

    public void setGridCoupons(List<GridCoupon> gridCoupons) {
        this.gridCoupons = gridCoupons;
    }

    public PopularItems getPopularItems() {
        return mPopularItems;
    }

    public void setPopularItems(PopularItems popularItems) {
        mPopularItems = popularItems;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        mExpirationDate = expirationDate;
    }

    public String getAdditionalDescription() {
        return additionalDescription;
    }

    public void setAdditionalDescription(String additionalDescription) {
        this.additionalDescription = additionalDescription;
    }

    public String getOptionalTitle() {
        return mOptionalTitle;
    }

    public void setOptionalTitle(String optionalTitle) {
        mOptionalTitle = optionalTitle;
    }

    public String getOptionalText() {
        return mOptionalText;
    }

    public void setOptionalText(String optionalText) {
        mOptionalText = optionalText;
    }

    public List<ProductListBanner> getProductListBanners() {
        return mProductListBanners;
    }

    public void setProductListBanners(List<ProductListBanner> productListBanners) {
        mProductListBanners = productListBanners;
    }

    public ProductListBanner getHeroBanner() {
        return mHeroBanner;
    }

    public void setHeroBanner(ProductListBanner heroBanner) {
        mHeroBanner = heroBanner;
    }

    /**
     * Leaves out the expiration date, the product list banners and the hero banner, so they do not
     * appear in the returned string.
     */
    @Override
    public String toString() {
        return "PageDetails{" +
                "pageTitle='" + pageTitle + '\'' +
                ", description='" + description + '\'' +
                ", additionalDescription='" + additionalDescription + '\'' +
                ", videos=" + videos +
                ", youtubeVideos=" + youtubeVideos +
                ", bannerImage='" + bannerImage + '\'' +
                ", breadcrumbs=" + breadcrumbs +
                ", url='" + url + '\'' +
                ", brandImage='" + brandImage + '\'' +
                ", gridCoupons=" + gridCoupons +
                ", mPopularItems=" + mPopularItems +
                ", mOptionalTitle=" + mOptionalTitle +
                ", mOptionalText=" + mOptionalText +
                '}';
    }
}
