/*
 * A single sale entry that Gson fills from JSON and Parceler can carry. The expiration comes from
 * the expiration_tz key and the department id from department_id.
 */
package com.telvovel.opcart.commons.legacy.models.deals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Sale {
    @Expose
    @SerializedName("full_name")
    String fullName;
    @Expose
    String url;
    @Expose
    Images images;

    @Expose
    @SerializedName("department_id")
    String departmentId;

    @Expose
    @SerializedName("expiration_tz")
    Date expiration;

    /**
     * Not mapped from JSON. It gets a value only through setDepartmentName or from the parcel.
     */
    String departmentName;

    public String getDepartmentName() {
        return departmentName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getUrl() {
        return url;
    }

    public Images getImages() {
        return images;
    }

    @Override
    public String toString() {
        // departmentName is left out of this text, and a newline is appended after the closing
        // brace.
        return "Sale{" +
                "fullName='" + fullName + '\'' +
                ", url='" + url + '\'' +
                ", images=" + images +
                ", expiration=" + expiration +
                ", departmentId='" + departmentId + '\'' +
                '}'+"\n";
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Date getExpiration() {
        return expiration;
    }
}
