/*
 * This is a plain mutable bean. All three fields are strings, null until set, and no accessor
 * checks or changes them.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

/**
 * A brand logo shown on the home and order confirmation screens (vendorLogos[]): its link, name and
 * logo image.
 */
public class HomeBrand {
    private String url;
    private String title;
    /**
     * The logo is the image shown, kept apart from url, which is where a tap leads.
     */
    private String logo;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
