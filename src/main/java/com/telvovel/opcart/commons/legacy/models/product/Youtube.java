/*
 * A UrlItem that adds a duration in seconds, read from the JSON key duration, and treats its url
 * as a video id that is appended to a fixed watch-page prefix to build the full address.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Youtube extends UrlItem {
    /**
     * Copies url, title and name from another UrlItem; mDurationSeconds stays 0.
     */
    public Youtube(UrlItem another) {
        url = another.url;
        title = another.title;
        name = another.name;
    }

    public Youtube() {
    }

    @SerializedName("duration")
    @Expose
    int mDurationSeconds;

    @Override
    public int getDurationSeconds() {
        return mDurationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        mDurationSeconds = durationSeconds;
    }

    @Override
    public String getFullUrl() {
        // For a url of abc, the result is the fixed watch-page prefix followed by abc, with
        // nothing added after it.
        return "http://www.youtube.com/watch?v=" + getUrl();
    }
}
