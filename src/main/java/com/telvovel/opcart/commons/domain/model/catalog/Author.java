/*
 * This is a Parceler bean in BEAN mode, so it is parcelled through its getters and setters. Each
 * property needs a public getter and setter pair, plus the implicit public no-argument
 * constructor.
 */
package com.telvovel.opcart.commons.domain.model.catalog;

import org.parceler.Parcel;

/**
 * The author of a question or an answer: a guest, a member (has a public profile), an expert or
 * the manufacturer.
 */
@Parcel(Parcel.Serialization.BEAN)
public class Author {
    /**
     * The m prefix is only on the fields. Parceler reads the property names, such as uuid, from
     * the accessors.
     */
    private String mUuid;
    private String mName;
    private String mCountry;
    private String mState;
    /**
     * expert, member and manufacturer are independent flags, all false by default. Nothing here
     * stops more than one of them from being true.
     */
    private boolean mExpert;
    private boolean mMember;
    private boolean mManufacturer;

    public String getUuid() {
        return mUuid;
    }

    public void setUuid(String uuid) {
        mUuid = uuid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getCountry() {
        return mCountry;
    }

    public void setCountry(String country) {
        mCountry = country;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public boolean isExpert() {
        return mExpert;
    }

    public void setExpert(boolean expert) {
        mExpert = expert;
    }

    public boolean isMember() {
        return mMember;
    }

    public void setMember(boolean member) {
        mMember = member;
    }

    public boolean isManufacturer() {
        return mManufacturer;
    }

    public void setManufacturer(boolean manufacturer) {
        mManufacturer = manufacturer;
    }
}
