/*
 * A UrlItem that adds a duration in seconds, read from the JSON key duration, and builds its
 * playable address by placing the url between a fixed prefix and an .mp4 suffix.
 */
package com.telvovel.opcart.commons.legacy.models.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Video extends UrlItem {
    /**
     * Copies url, title and name from another UrlItem; the duration is left at 0.
     */
    public Video(UrlItem another) {
        url = another.url;
        title = another.title;
        name = another.name;
    }

    public Video() {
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
        // For a url of abc, the result is the fixed prefix followed by abc.mp4.
        return "https://cdn.example/video/" + getUrl() + ".mp4";
    }
}
