/*
 * Holds a gift certificate's id, code, remaining balance, applied amount and last-used value; Gson
 * maps it from JSON, renaming remaining_balance and last_used, and Parceler marshals it. Equality
 * and hashing use only code, so two certificates with the same code but different balances count
 * as equal in sets and list lookups.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import org.parceler.Parcel;

/**
 * Fields are package-private so the parcel wrapper in this package can read and assign them
 * directly, without the accessors.
 */
@Parcel
public class GiftCertificate {
    @Expose
    String id;
    @Expose
    String code;
    @SerializedName("remaining_balance")
    @Expose
    String remainingBalance;
    @Expose
    Double applied;
    @SerializedName("last_used")
    @Expose
    String lastUsed;

    public GiftCertificate() {
    }

    /**
     * Leaves id, applied and lastUsed null.
     */
    public GiftCertificate(String code, String remainingBalance) {
        this.code = code;
        this.remainingBalance = remainingBalance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRemainingBalance() {
        return remainingBalance;
    }

    public void setRemainingBalance(String remainingBalance) {
        this.remainingBalance = remainingBalance;
    }

    public double getApplied() {
        return applied;
    }

    public void setApplied(Double applied) {
        this.applied = applied;
    }

    public String getLastUsed() {
        return lastUsed;
    }

    public void setLastUsed(String lastUsed) {
        this.lastUsed = lastUsed;
    }

    /**
     * Only amounts above 0.00001 count as applied, so 0, negative values and tiny residues such as
     * 0.000001 all return false.
     */
    public boolean isApplied() {
        return getApplied() > 0.00001;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftCertificate that = (GiftCertificate) o;
        // Only code is compared, and hashCode hashes the same single field so that equal objects
        // share a hash.
        return Objects.equals(code, that.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code);
    }
}
