/*
 * Models a stored payment card that Gson reads and writes and that Parceler and Java serialization
 * can carry. Besides plain getters and setters, it builds an expiry string from the month and
 * year, decides emptiness from its text fields and address, and gives a toString that lists every
 * field. Fields are package-private so Payment$$Parcelable in the same package can read and set
 * them directly.
 */
package com.telvovel.opcart.commons.legacy.models.account;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class Payment implements Serializable {

    @Expose
    String issuer;
    @Expose
    String lastNumbers;
    @Expose
    Address address;
    @Expose
    @SerializedName(value = "customer_credit_card_uuid", alternate = "id")
    String id;
    @Expose
    String title;
    /**
     * Defaults to false for instances made by constructors that do not set it.
     */
    @Expose
    boolean primary;
    @Expose
    String expirationMonth;
    @Expose
    String expirationYear;

    public Payment() {
    }

    /**
     * Leaves id, title, expiry, and address null, and primary false.
     */
    public Payment(String issuer, String lastNumbers) {
        this.issuer = issuer;
        this.lastNumbers = lastNumbers;
    }

    public Payment(String issuer, String lastNumbers, Address address) {
        this.issuer = issuer;
        this.lastNumbers = lastNumbers;
        this.address = address;
    }

    public Payment(String id, String title, boolean primary, String issuer, String lastNumbers, String expirationMonth, String expirationYear, Address address) {
        this.id = id;
        this.title = title;
        this.primary = primary;
        this.issuer = issuer;
        this.lastNumbers = lastNumbers;
        this.expirationMonth = expirationMonth;
        this.expirationYear = expirationYear;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isPrimary() {
        return primary;
    }

    /** The same flag as isPrimary, under the property name Kotlin callers use. */
    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public String getIssuer() {
        return issuer;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public String getLastNumbers() {
        return lastNumbers;
    }

    public void setLastNumbers(String lastNumbers) {
        this.lastNumbers = lastNumbers;
    }

    public String getExpirationMonth() {
        return expirationMonth;
    }

    public void setExpirationMonth(String expirationMonth) {
        this.expirationMonth = expirationMonth;
    }

    public String getExpirationYear() {
        return expirationYear;
    }

    public void setExpirationYear(String expirationYear) {
        this.expirationYear = expirationYear;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Returns an empty string if either the month or the year is null or empty; otherwise it joins
     * them as month, a slash, then year, without checking their format.
     */
    public String getExpirationDate() {
        if (TextUtils.isEmpty(expirationMonth) || TextUtils.isEmpty(expirationYear)) {
            return "";
        }
        return expirationMonth + "/" + expirationYear;
    }

    /**
     * primary is not part of the check, so a Payment that has only primary set to true still
     * counts as empty.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(id) &&
                TextUtils.isEmpty(title) &&
                TextUtils.isEmpty(issuer) &&
                TextUtils.isEmpty(lastNumbers) &&
                TextUtils.isEmpty(expirationMonth) &&
                TextUtils.isEmpty(expirationYear) &&
                address == null;
    }

    @Override
    public String toString() {
        // Every field goes into the string, lastNumbers included, and the address uses its own
        // toString.
        return "Payment{" +
                "title='" + title + '\'' +
                ", primary=" + primary +
                ", issuer='" + issuer + '\'' +
                ", lastNumbers='" + lastNumbers + '\'' +
                ", expirationMonth='" + expirationMonth + '\'' +
                ", expirationYear='" + expirationYear + '\'' +
                ", address=" + address +
                ", id=" + id +
                '}';
    }
}
