/*
 * One step of a category path, holding a title, a url and a separator string; all three are kept
 * as given, and Parceler copies them.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * One step of a product's category path.
 */
@Parcel
public class BreadCrumb {

    String title;
    String url;
    /**
     * The separator is stored per step, so each crumb carries its own text, which may be null.
     */
    String separator;

    public BreadCrumb() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

}
