/*
 * Only getUrl is required; getFullName and getImageUrl return null unless an implementer overrides
 * them.
 */
package com.telvovel.opcart.commons.legacy.models;

/**
 * An item that opens a store page: its url, and the name and image to show for it.
 */
public interface UrlInterface {

    String getUrl();

    default String getFullName() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }
}
