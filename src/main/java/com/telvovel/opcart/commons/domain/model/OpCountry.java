/*
 * Holds a country's numeric id, name and ISO code. It has no setters. Equality and hashing use
 * only countryId, so two instances with the same id match in sets and maps even when their names
 * or ISO codes differ.
 */
package com.telvovel.opcart.commons.domain.model;

import java.util.Objects;

public class OpCountry {
    private Integer countryId;
    private String name;
    private String isoCode;

    public OpCountry(Integer countryId, String name, String isoCode) {
        this.countryId = countryId;
        this.name = name;
        this.isoCode = isoCode;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public String getName() {
        return name;
    }

    public String getIsoCode() {
        return isoCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OpCountry country = (OpCountry) o;
        return Objects.equals(countryId, country.countryId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(countryId);
    }
}
