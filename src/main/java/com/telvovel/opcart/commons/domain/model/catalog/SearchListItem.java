/*
 * Holds one search-side link as two mutable strings and passes it between Android components as a
 * Parcelable; the parcel constructor reads exactly what writeToParcel writes.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A link shown beside search results (a direct match or a related search): its text and target.
 */
public class SearchListItem implements Parcelable {
    private String text;
    private String url;

    public SearchListItem() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before url, and the parcel constructor reads them in that same order;
        // reordering either side alone swaps the two values on arrival.
        dest.writeString(text);
        dest.writeString(url);
    }

    protected SearchListItem(Parcel in) {
        text = in.readString();
        url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<SearchListItem> CREATOR = new Creator<SearchListItem>() {
        @Override
        public SearchListItem createFromParcel(Parcel source) {
            return new SearchListItem(source);
        }

        @Override
        public SearchListItem[] newArray(int size) {
            return new SearchListItem[size];
        }
    };
}
