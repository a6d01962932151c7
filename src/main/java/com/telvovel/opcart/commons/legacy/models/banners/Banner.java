/*
 * Holds one banner's display data as plain private fields with getters and setters: a type, image
 * and mobile image references, link and alt text, an optional coupon code, a list of BannerImage
 * entries, and fine-print text with its link and anchor. Nothing is checked or computed; every
 * field stays null until its setter is called. The class has no Gson or Parceler annotations, so
 * it depends on whatever code fills it through the setters or by reflection.
 */
package com.telvovel.opcart.commons.legacy.models.banners;

import java.util.List;

public class Banner {

    private String type;
    private String altText;
    private String mobileLink;
    private String image;
    private String mobileImage;
    private String couponCode;
    /**
     * Stays null until set, so callers that iterate over it must handle null; the setter keeps the
     * caller's list itself, not a copy.
     */
    private List<BannerImage> bannerImages;
    private String finePrint;
    private String finePrintLink;
    private String finePrintAnchor;

    public String getType() {
        return type;
    }

    public String getAltText() {
        return altText;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public String getImage() {
        return image;
    }

    public String getMobileImage() {
        return mobileImage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMobileImage(String mobileImage) {
        this.mobileImage = mobileImage;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public List<BannerImage> getBannerImages() {
        return bannerImages;
    }

    /**
     * Later changes to the passed list show through getBannerImages.
     */
    public void setBannerImages(List<BannerImage> bannerImages) {
        this.bannerImages = bannerImages;
    }

    public String getFinePrint() {
        return finePrint;
    }

    public void setFinePrint(String finePrint) {
        this.finePrint = finePrint;
    }

    public String getFinePrintLink() {
        return finePrintLink;
    }

    public void setFinePrintLink(String finePrintLink) {
        this.finePrintLink = finePrintLink;
    }

    public String getFinePrintAnchor() {
        return finePrintAnchor;
    }

    public void setFinePrintAnchor(String finePrintAnchor) {
        this.finePrintAnchor = finePrintAnchor;
    }
}
