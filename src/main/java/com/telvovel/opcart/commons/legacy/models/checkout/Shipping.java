/*
 * Holds a shipping address as package-private mutable fields that Parceler copies when the object
 * is parceled, with no hand-written Parcelable code to keep in step. Its fields match
 * PaymentAddress except that the key is id instead of addressUuid, there is no phone extension,
 * and there is no emptiness check, so callers must judge a missing address themselves.
 */
package com.telvovel.opcart.commons.legacy.models.checkout;

import org.parceler.Parcel;

/**
 * The shipping address of an order.
 */
@Parcel
public class Shipping {

    /**
     * A string key; nothing here relates it to a payment address's addressUuid.
     */
    String id;
    String firstname;
    String lastname;
    String company;
    String addressOne;
    String addressTwo;
    String city;
    String state;
    String postcode;
    String phone;
    /**
     * Primitive int, so it is 0 when unset; the country name is kept apart in country, and the two
     * are never reconciled here.
     */
    int countryId;
    String country;

    public Shipping() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getAddressOne() {
        return addressOne;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

}
