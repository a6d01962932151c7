/*
 * Holds a listing video's title, link, optional duration and kind, and writes them into a parcel
 * so that a missing duration stays missing.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A video of a listing page: a hosted video or, when youtubeVideo is set, a YouTube one; duration
 * in seconds.
 */
public class Video implements Parcelable {
    private String title;
    private String url;
    /**
     * Boxed, so a video without a known length keeps null instead of 0.
     */
    private Integer duration;
    private boolean youtubeVideo;

    public Video() {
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

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public boolean isYoutubeVideo() {
        return youtubeVideo;
    }

    public void setYoutubeVideo(boolean youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        // writeValue records the type along with the number, so a null duration survives the trip
        // and readValue returns null for it.
        dest.writeValue(duration);
        // The flag travels as an int, 1 for true and 0 for false; the reader treats any nonzero
        // int as true.
        dest.writeInt(youtubeVideo ? 1 : 0);
    }

    protected Video(Parcel in) {
        title = in.readString();
        url = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
        youtubeVideo = in.readInt() != 0;
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
