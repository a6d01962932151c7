/*
 * Holds a minimum and maximum price and flattens both into an Android Parcel as two floats, so the
 * range can be passed between components and rebuilt through CREATOR.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

public class PricesFacet implements Parcelable{

    private float minPrice;
    private float maxPrice;

    public float getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(float minPrice) {
        this.minPrice = minPrice;
    }

    public float getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(float maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * True only when the maximum exceeds 0.009 and differs from the minimum; for example, min 0
     * and max 10 gives true, min 5 and max 5 gives false, and max 0.005 gives false.
     */
    public boolean isValid() {
        return (maxPrice > 0.009f) && (minPrice != maxPrice);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores no field names, so this write order must match the read order in the
        // private constructor below.
        dest.writeFloat(this.minPrice);
        dest.writeFloat(this.maxPrice);
    }

    public PricesFacet() {
    }

    private PricesFacet(Parcel in) {
        this.minPrice = in.readFloat();
        this.maxPrice = in.readFloat();
    }

    public static final Creator<PricesFacet> CREATOR = new Creator<PricesFacet>() {
        public PricesFacet createFromParcel(Parcel source) {
            return new PricesFacet(source);
        }

        public PricesFacet[] newArray(int size) {
            return new PricesFacet[size];
        }
    };
}
