/*
 * Only the e-mail subscription flag can change after construction; the other four values are fixed
 * by the constructor.
 */
package com.telvovel.mobileapp.qna.auth.model;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

/**
 * The name, e-mail and location a guest gives to post a question, an answer or a review; kept in
 * the preferences so the next form starts filled in.
 */
@Parcel(Parcel.Serialization.BEAN)
public class QnAGuestAuthor {

    private String mDisplayName;
    private String mEmail;
    private int mCountryId;
    private String mState;
    private boolean mShouldSubscribeToEmail;

    /**
     * This is Parceler's constructor. The subscription flag is not a parameter, so it starts
     * false.
     */
    @ParcelConstructor
    public QnAGuestAuthor(String displayName, String email, int countryId, String state) {
        mDisplayName = displayName;
        mEmail = email;
        mCountryId = countryId;
        mState = state;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getEmail() {
        return mEmail;
    }

    public int getCountryId() {
        return mCountryId;
    }

    public String getState() {
        return mState;
    }

    public boolean shouldSubscribeToEmail() {
        return mShouldSubscribeToEmail;
    }

    /**
     * Returns the same value as shouldSubscribeToEmail. This is/set pair gives the flag the
     * bean-style getter and setter names that Parceler's BEAN serialization looks for.
     */
    public boolean isShouldSubscribeToEmail() {
        return mShouldSubscribeToEmail;
    }

    public void setShouldSubscribeToEmail(boolean shouldSubscribeToEmail) {
        mShouldSubscribeToEmail = shouldSubscribeToEmail;
    }
}
