/*
 * Holds a catalog department with hand-written Parcelable support, so the Parcel constructor and
 * writeToParcel must keep the same field order. getFullName falls back to the short name, and
 * toString returns the short name, so any view that renders the object as text shows the short
 * name.
 */
package com.telvovel.opcart.commons.legacy.models.departments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A department of the catalog (legacy model), as the search screen's department picker holds it.
 */
public class Department implements Parcelable {

    String departmentId;

    String url;

    String shortName;

    String fullName;

    public Department() {
    }

    /**
     * Reads departmentId, url, shortName and fullName, in the order writeToParcel writes them.
     */
    protected Department(Parcel in) {
        departmentId = in.readString();
        url = in.readString();
        shortName = in.readString();
        fullName = in.readString();
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    /** The full name, or the short name for an entry that has none (the search screen's "Entire store"). */
    public String getFullName() {
        // Example: a null fullName with shortName "Entire store" gives "Entire store"; an empty
        // fullName is returned as is, since only null falls back.
        return fullName != null ? fullName : shortName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    @Override
    public String toString() {
        return shortName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departmentId);
        dest.writeString(url);
        dest.writeString(shortName);
        // Writes the raw field rather than getFullName, so a null survives the round trip and the
        // fallback still applies afterwards.
        dest.writeString(fullName);
    }

    public static final Creator<Department> CREATOR = new Creator<Department>() {
        @Override
        public Department createFromParcel(Parcel in) {
            return new Department(in);
        }

        @Override
        public Department[] newArray(int size) {
            return new Department[size];
        }
    };
}
