/*
 * Holds a note's title, message and image path as plain strings that Parceler copies.
 * imagePathFull is stored as given, with no address built from it here, and any of the three may
 * be null.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * A note shown after a product's options.
 */
@Parcel
public class AfterOption {

    String title;
    String message;
    String imagePathFull;

    public AfterOption() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImagePathFull() {
        return imagePathFull;
    }

    public void setImagePathFull(String imagePathFull) {
        this.imagePathFull = imagePathFull;
    }

}
