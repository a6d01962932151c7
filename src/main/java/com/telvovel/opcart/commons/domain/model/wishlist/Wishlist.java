/*
 * Holds one wishlist's name, owner name, share link, visibility flag and list of Variant entries
 * as plain mutable fields.
 */
package com.telvovel.opcart.commons.domain.model.wishlist;

import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.List;

/**
 * A customer's wishlist: its name, the owner's name, the short URL it is shared under, whether it
 * is shared (public) and its items.
 */
public class Wishlist {
    private String mName;
    private String mCustomerName;
    private String mShortUrl;
    /**
     * False until set, so a wishlist whose visibility was never filled in reads as not public.
     */
    private boolean mPublic;
    /**
     * The setter keeps the given list itself and the getter returns that same list, so a change
     * made through either reference shows in the other; the list is null until set.
     */
    private List<Variant> mVariants;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCustomerName() {
        return mCustomerName;
    }

    public void setCustomerName(String customerName) {
        mCustomerName = customerName;
    }

    public String getShortUrl() {
        return mShortUrl;
    }

    public void setShortUrl(String shortUrl) {
        mShortUrl = shortUrl;
    }

    public boolean isPublic() {
        return mPublic;
    }

    public void setPublic(boolean isPublic) {
        mPublic = isPublic;
    }

    public List<Variant> getVariants() {
        return mVariants;
    }

    public void setVariants(List<Variant> variants) {
        mVariants = variants;
    }
}
