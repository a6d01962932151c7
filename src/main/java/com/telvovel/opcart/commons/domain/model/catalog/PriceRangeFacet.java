/*
 * This is a Parcelable price band. writeToParcel writes from, to and count, and the Parcel
 * constructor reads them back in that order, so the two must change together.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A price band of a product listing (from, to) with the number of products in it.
 */
public class PriceRangeFacet implements Parcelable {
    /**
     * The bounds are floats, so an amount such as 19.99 is held only approximately.
     */
    private float from;
    private float to;
    /**
     * The count stays 0 until it is set.
     */
    private int count;

    public PriceRangeFacet() {
    }

    public float getFrom() {
        return from;
    }

    public void setFrom(float from) {
        this.from = from;
    }

    public float getTo() {
        return to;
    }

    public void setTo(float to) {
        this.to = to;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(from);
        dest.writeFloat(to);
        dest.writeInt(count);
    }

    /**
     * Each read must match the type and position of the write: two floats, then an int.
     */
    protected PriceRangeFacet(Parcel in) {
        from = in.readFloat();
        to = in.readFloat();
        count = in.readInt();
    }

    public static final Creator<PriceRangeFacet> CREATOR = new Creator<PriceRangeFacet>() {
        @Override
        public PriceRangeFacet createFromParcel(Parcel source) {
            return new PriceRangeFacet(source);
        }

        @Override
        public PriceRangeFacet[] newArray(int size) {
            return new PriceRangeFacet[size];
        }
    };
}
