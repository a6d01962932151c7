/*
 * Pairs an int image value with a DealType and answers UrlInterface from that DealType: both the
 * name and the full name come from its getName, and the URL comes from its getUrl.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.telvovel.opcart.commons.legacy.models.UrlInterface;

public class TopDeal implements UrlInterface {
    private int image;
    private DealType dealType;

    public TopDeal(int image, DealType dealType) {
        this.image = image;
        // dealType must be non-null, because getName, getUrl and getFullName all dereference it.
        this.dealType = dealType;
    }

    public DealType getDealType() {
        return dealType;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return dealType.getName();
    }

    @Override
    public String getUrl() {
        return dealType.getUrl();
    }

    @Override
    public String getFullName() {
        return dealType.getName();
    }

    @Override
    public String getImageUrl() {
        // Always null, because this deal carries its picture as the int image value instead of a
        // URL.
        return null;
    }
}
