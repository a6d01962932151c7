/*
 * Holds one customer's public profile as Parceler carries it, with the country and state kept both
 * as ids and as resolved objects. getFullName joins the real name parts. isEmpty tells whether any
 * listable name exists. copy makes a new Author whose strings and flags can be edited without
 * touching the original.
 */
package com.telvovel.opcart.commons.legacy.models.review;

import android.text.TextUtils;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import org.parceler.Parcel;

/**
 * A review or Q&A author: the customer's public profile (name or nickname, country, state).
 */
@Parcel
public class Author {

    String uuid;
    String name;
    String nickname;
    String firstName;
    String lastName;
    String email;
    /**
     * Only stored here; getFullName and isEmpty never read it.
     */
    boolean useRealName;
    Integer countryId;
    /**
     * Kept beside countryId, but nothing here keeps the two in step, so a caller that changes one
     * must also set the other.
     */
    Country country;
    /**
     * The state id is text, while the country id is an Integer.
     */
    String stateId;
    State state;
    String about;
    Integer timeZoneId;
    boolean member;
    boolean expert;
    boolean manufacturer;

    public Author() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isUseRealName() {
        return useRealName;
    }

    public void setUseRealName(boolean useRealName) {
        this.useRealName = useRealName;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public Integer getTimeZoneId() {
        return timeZoneId;
    }

    public void setTimeZoneId(Integer timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isExpert() {
        return expert;
    }

    public void setExpert(boolean expert) {
        this.expert = expert;
    }

    public boolean isManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(boolean manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Joins the parts that are set and never returns null: first "A" and last "B" give "A B",
     * first "A" alone gives "A", last "B" alone gives "B", and neither gives "".
     */
    public String getFullName() {
        // TextUtils.isEmpty treats null and "" alike, so a blank first name falls through to the
        // last name alone.
        if (TextUtils.isEmpty(firstName)) return lastName == null ? "" : lastName;
        if (TextUtils.isEmpty(lastName)) return firstName;
        return firstName + " " + lastName;
    }

    /** True while the author has no name to be listed under: neither a nickname nor a real name. */
    public boolean isEmpty() {
        // useRealName plays no part here: a nickname alone is enough to make the author non-empty.
        return TextUtils.isEmpty(nickname) && TextUtils.isEmpty(firstName) && TextUtils.isEmpty(lastName);
    }

    /**
     * Shallow copy: strings and flags carry over by value, but country and state point to the same
     * Country and State objects as the original, so changes made inside those objects show in
     * both.
     */
    public Author copy() {
        Author copy = new Author();
        copy.uuid = uuid;
        copy.name = name;
        copy.nickname = nickname;
        copy.firstName = firstName;
        copy.lastName = lastName;
        copy.email = email;
        copy.useRealName = useRealName;
        copy.countryId = countryId;
        copy.country = country;
        copy.stateId = stateId;
        copy.state = state;
        copy.about = about;
        copy.timeZoneId = timeZoneId;
        copy.member = member;
        copy.expert = expert;
        copy.manufacturer = manufacturer;
        return copy;
    }

}
