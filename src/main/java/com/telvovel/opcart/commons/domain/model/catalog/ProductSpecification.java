/*
 * This is a Parcelable name and value pair. writeToParcel writes name then value, and the Parcel
 * constructor reads them back in the same order, so the two must change together.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A top specification shown on a listing row: its name and its value(s) as one text.
 */
public class ProductSpecification implements Parcelable {
    private String name;
    private String value;

    public ProductSpecification() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name or value passes through, since writeString carries null.
        dest.writeString(name);
        dest.writeString(value);
    }

    protected ProductSpecification(Parcel in) {
        name = in.readString();
        value = in.readString();
    }

    /**
     * Android rebuilds the object through a public static final field with exactly this name.
     */
    public static final Creator<ProductSpecification> CREATOR = new Creator<ProductSpecification>() {
        @Override
        public ProductSpecification createFromParcel(Parcel source) {
            return new ProductSpecification(source);
        }

        @Override
        public ProductSpecification[] newArray(int size) {
            return new ProductSpecification[size];
        }
    };
}
