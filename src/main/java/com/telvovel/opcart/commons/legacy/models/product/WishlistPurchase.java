/*
 * Holds a purchase restriction's title, message and image as plain strings. The class is both a
 * Parceler type and Serializable, and since every field is a String, Java serialization needs
 * nothing further.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import org.parceler.Parcel;

/**
 * A purchase restriction that a wishlist item shows.
 */
@Parcel
public class WishlistPurchase implements java.io.Serializable {

    String title;
    String message;
    String image;

    public WishlistPurchase() {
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

}
