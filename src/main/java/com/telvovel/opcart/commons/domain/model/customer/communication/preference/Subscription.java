/*
 * Holds a subscription's id, hash and subscriber strings as a Parceler BEAN.
 * Subscription$$Parcelable therefore reads and writes it only through the no-argument constructor,
 * getters and setters. copy() returns a new instance with the same three strings, and with no
 * equals defined, instances compare by identity.
 */
package com.telvovel.opcart.commons.domain.model.customer.communication.preference;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class Subscription {
    private String mId;
    private String mHash;
    private String mSubscriber;

    public String getId() {
        return mId;
    }

    public void setId(final String id) {
        mId = id;
    }

    public String getHash() {
        return mHash;
    }

    public void setHash(final String hash) {
        mHash = hash;
    }

    public String getSubscriber() {
        return mSubscriber;
    }

    public void setSubscriber(String subscriber) {
        mSubscriber = subscriber;
    }

    public Subscription copy() {
        final Subscription copy = new Subscription();
        copy.mId = mId;
        copy.mHash = mHash;
        copy.mSubscriber = mSubscriber;

        return copy;
    }
}
