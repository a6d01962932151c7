/*
 * Country record mapped from JSON by Gson and passed between screens through its generated
 * Parcelable wrapper. Equality and hashing use only countryId, so two instances with the same id
 * but different names count as equal in sets and maps.
 */
package com.telvovel.opcart.commons.legacy.models.rawmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * BEAN serialization makes the wrapper go through the getters and setters rather than the fields.
 */
@Parcel(Parcel.Serialization.BEAN)
public class  Country {
    /**
     * Shared instances; copy gives a separate object whose setters leave these unchanged.
     */
    public final static Country USA = new Country(223, "United States", "US");
    public final static Country CANADA = new Country(38, "Canada", "CA");

    /**
     * JSON keys differ from field names here, so the annotations carry the mapping.
     */
    @SerializedName("country_id")
    private int countryId;
    @Expose
    private String name;
    @SerializedName("iso_code_2")
    private String isoCode2;

    public Country() {
    }

    public Country(int countryId, String name, String isoCode2) {
        this.countryId = countryId;
        this.name = name;
        this.isoCode2 = isoCode2;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Returns null when name was never set.
        return name;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getIsoCode2() {
        return isoCode2;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setIsoCode2(String isoCode2) {
        this.isoCode2 = isoCode2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Country country = (Country) o;

        return countryId == country.countryId;
    }

    @Override
    public int hashCode() {
        return countryId;
    }

    /**
     * Builds a new Country with the same three field values, so later setter calls on either
     * object do not affect the other.
     */
    public Country copy() {
        Country clonedCountry = new Country();
        clonedCountry.countryId = countryId;
        clonedCountry.name = name;
        clonedCountry.isoCode2 = isoCode2;
        return clonedCountry;
    }
}
