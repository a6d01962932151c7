/*
 * This is Parcelable written by hand. writeToParcel writes title, url and separator, and the
 * Parcel constructor reads them back in that same order, so the two must always change together.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of a listing page's breadcrumb trail: its title, link and the separator shown after it.
 */
public class Breadcrumb implements Parcelable {
    private String title;
    private String url;
    private String separator;

    public Breadcrumb() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeparator() {
        return separator;
    }

    public void setSeparator(String separator) {
        this.separator = separator;
    }

    @Override
    public int describeContents() {
        // This returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string passes through, since writeString and readString carry null.
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(separator);
    }

    protected Breadcrumb(Parcel in) {
        title = in.readString();
        url = in.readString();
        separator = in.readString();
    }

    /**
     * Android rebuilds the object through a public static final field with exactly this name.
     */
    public static final Creator<Breadcrumb> CREATOR = new Creator<Breadcrumb>() {
        @Override
        public Breadcrumb createFromParcel(Parcel source) {
            return new Breadcrumb(source);
        }

        @Override
        public Breadcrumb[] newArray(int size) {
            return new Breadcrumb[size];
        }
    };
}
