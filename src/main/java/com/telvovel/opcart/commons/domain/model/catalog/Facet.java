/*
 * This is a Parcelable value for one listing filter. There are three constructors: an empty one
 * for setters, one taking only a slug, and one taking name, slug and type. writeToParcel and the
 * Parcel constructor must keep the same field order: name, slug, url, count, type, memberIds. A
 * reordered write would read strings into the wrong fields.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter value of a product listing (a brand, category, deal type, made in USA, in stock):
 * its name, the slug the filter sends, its link, the matching product count and its type. The
 * member ids tie a specification facet to product specifications.
 */
public class Facet implements Parcelable {
    private String name;
    private String slug;
    private String url;
    private int count;
    private String type;
    private List<String> memberIds;

    public Facet() {
    }

    /**
     * This builds a facet known only by its slug. The other strings and memberIds stay null, and
     * count is 0.
     */
    public Facet(String slug) {
        this.slug = slug;
    }

    /**
     * count stays 0 and memberIds null until they are set.
     */
    public Facet(String name, String slug, String type) {
        this.name = name;
        this.slug = slug;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(List<String> memberIds) {
        this.memberIds = memberIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(url);
        // count sits between the strings, so a reader must take an int at this position.
        dest.writeInt(count);
        dest.writeString(type);
        dest.writeStringList(memberIds);
    }

    protected Facet(Parcel in) {
        name = in.readString();
        slug = in.readString();
        url = in.readString();
        count = in.readInt();
        type = in.readString();
        // readStringList fills an existing list rather than returning one, so the list is created
        // first. After a round trip, memberIds is therefore a list, not null.
        memberIds = new ArrayList<>();
        in.readStringList(memberIds);
    }

    public static final Creator<Facet> CREATOR = new Creator<Facet>() {
        @Override
        public Facet createFromParcel(Parcel source) {
            return new Facet(source);
        }

        @Override
        public Facet[] newArray(int size) {
            return new Facet[size];
        }
    };
}
