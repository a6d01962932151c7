/*
 * Holds the content for a page: header, description, YouTube entries, videos, images, a URL and an
 * expiration date. Gson fills the exposed fields from JSON, reading the header from either
 * h1_name_mobile or h1_name. The Parceler annotation selects bean serialization, so parceling goes
 * through the getters and setters rather than the fields directly. toString prints only the header
 * under the label PageDetails.
 */
package com.telvovel.opcart.commons.legacy.models.page;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telvovel.opcart.commons.legacy.models.image.Image;
import com.telvovel.opcart.commons.legacy.models.product.Video;
import com.telvovel.opcart.commons.legacy.models.product.Youtube;

import java.util.Date;

import org.parceler.Parcel;

@Parcel (value = Parcel.Serialization.BEAN)
public class Page {

    // The alternate name lets JSON that carries h1_name instead of h1_name_mobile fill the same
    // field.
    @Expose
    @SerializedName(value = "h1_name_mobile", alternate = {"h1_name"})
    String header;

    @Expose
    @SerializedName(value = "description")
    String description;

    @Expose
    @SerializedName(value = "youtubes")
    Youtube[] mYoutube;

    @Expose
    @SerializedName(value = "videos")
    Video[] mVideos;

    @Expose
    @SerializedName(value = "images")
    Image[] mImages;
    @Expose
    @SerializedName(value = "url")
    String mUrl;

    // Unlike the other fields, the expiration date has no @Expose or @SerializedName. Its value
    // comes from the setter, which the parcel helper calls when rebuilding a Page.
    private Date mExpirationDate;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Returns the internal array itself, not a copy, so changes made by a caller show in this
    // Page.
    public Youtube[] getYoutube() {
        return mYoutube;
    }

    public void setYoutube(Youtube[] youtube) {
        mYoutube = youtube;
    }

    public Video[] getVideos() {
        return mVideos;
    }

    public void setVideos(Video[] videos) {
        mVideos = videos;
    }

    public Image[] getImages() {
        return mImages;
    }

    // Stores the given array as is. A null is kept as null, and the parcel helper writes it with
    // its -1 marker.
    public void setImages(Image[] images) {
        mImages = images;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public Date getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        mExpirationDate = expirationDate;
    }

    @Override
    public String toString() {
        return "PageDetails{" +
                "header='" + header + '\'' +
                '}';
    }

}
