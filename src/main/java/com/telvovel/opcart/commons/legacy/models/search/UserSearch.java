/*
 * A suggested search with display text and a search URL, read by Gson and passable between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle text then searchUrl,
 * and the two must keep that same order.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserSearch implements Parcelable{

    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("search_url")
    @Expose
    private String searchUrl;

    /**
     * 
     * @return
     *     The text
     */
    public String getText() {
        return text;
    }

    /**
     * 
     * @param text
     *     The text
     */
    public void setText(String text) {
        this.text = text;
    }

    /**
     * 
     * @return
     *     The searchUrl
     */
    public String getSearchUrl() {
        return searchUrl;
    }

    /**
     * 
     * @param searchUrl
     *     The search_url
     */
    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }


    /**
     * Returns the raw text, which may be null, so anything that renders an item through toString
     * shows the search text.
     */
    @Override
    public String toString() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.searchUrl);
    }

    public UserSearch() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; changing one order without the other
     * would swap text and URL.
     */
    protected UserSearch(Parcel in) {
        this.text = in.readString();
        this.searchUrl = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when it rebuilds UserSearch objects and
     * arrays from a Parcel.
     */
    public static final Parcelable.Creator<UserSearch> CREATOR = new Parcelable.Creator<UserSearch>() {
        public UserSearch createFromParcel(Parcel source) {
            return new UserSearch(source);
        }

        public UserSearch[] newArray(int size) {
            return new UserSearch[size];
        }
    };
}
