/*
 * Suggested-scope model that Gson fills from the suggestion JSON and Android passes between
 * components as a Parcelable. The Parcel constructor reads the four strings in the same order that
 * writeToParcel writes them. CREATOR is the entry point Android uses to rebuild the object from a
 * Parcel.
 */
package com.telvovel.opcart.commons.legacy.models.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The scope of an auto-suggested taxonomy: a department, category or brand (type), its id, name
 * and page.
 */
public class ScopeModel implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The JSON key direct_link maps to the camel-case field.
     */
    @SerializedName("direct_link")
    @Expose
    private String directLink;

    public ScopeModel() {
    }

    /**
     * Sets only the name; type, id and directLink stay null.
     */
    public ScopeModel(String name) {
        this.name = name;
    }

    /**
     * The read order must match writeToParcel exactly: name, type, id, directLink. Swapping two
     * reads would put one field's text into another.
     */
    protected ScopeModel(Parcel in) {
        name = in.readString();
        type = in.readString();
        id = in.readString();
        directLink = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDirectLink() {
        return directLink;
    }

    public void setDirectLink(String directLink) {
        this.directLink = directLink;
    }

    @Override
    public String toString() {
        // The name stands for the whole scope wherever the object is shown as text; it is null
        // when no name is set.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(id);
        dest.writeString(directLink);
    }

    public static final Creator<ScopeModel> CREATOR = new Creator<ScopeModel>() {
        @Override
        public ScopeModel createFromParcel(Parcel in) {
            return new ScopeModel(in);
        }

        @Override
        public ScopeModel[] newArray(int size) {
            return new ScopeModel[size];
        }
    };
}
