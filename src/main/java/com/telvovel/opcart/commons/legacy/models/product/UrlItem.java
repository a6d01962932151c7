/*
 * Stores url, title and name in public fields, so callers can set them directly as well as through
 * the setters; the class carries no Parceler annotation of its own.
 */
package com.telvovel.opcart.commons.legacy.models.product;

/**
 * A gallery or document item: url holds the server's path or key, which getFullUrl turns into the
 * address to open (subclasses know their own form).
 */
public class UrlItem {

    /**
     * getFullUrl returns this field in the base class, so changing it changes the opened address
     * unless a subclass overrides that method.
     */
    public String url;

    public String title;

    public String name;

    public UrlItem() {
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The address to open; the url as it is unless a subclass builds it. */
    public String getFullUrl() {
        return url;
    }

    /** Length of a playable item in seconds; 0 for items that do not play. */
    public int getDurationSeconds() {
        return 0;
    }
}
