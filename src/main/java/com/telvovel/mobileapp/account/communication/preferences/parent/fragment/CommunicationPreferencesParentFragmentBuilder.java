/*
 * Collects an optional sid and hash into a Bundle and gives it to a new parent fragment, copying
 * both values straight into the fragment's fields. injectArguments reads the same keys back from
 * whatever arguments the fragment holds.
 */
package com.telvovel.mobileapp.account.communication.preferences.parent.fragment;

import android.os.Bundle;

/**
 * Builds CommunicationPreferencesParentFragment for a subscriber known by an email link's sid and
 * hash (a guest), or with neither for the signed-in customer. build() sets the fragment's fields
 * as well as its arguments.
 */
public final class CommunicationPreferencesParentFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public CommunicationPreferencesParentFragmentBuilder sid(String sid) {
        // Unlike the child builder, a null sid is stored as a null value. getString returns null
        // for it, so the fragment sees the same result as with no sid.
        mArguments.putString("sid", sid);
        return this;
    }

    public CommunicationPreferencesParentFragmentBuilder hash(String hash) {
        mArguments.putString("hash", hash);
        return this;
    }

    public CommunicationPreferencesParentFragment build() {
        CommunicationPreferencesParentFragment fragment = new CommunicationPreferencesParentFragment();
        fragment.setArguments(mArguments);
        fragment.sid = mArguments.getString("sid");
        fragment.hash = mArguments.getString("hash");
        return fragment;
    }

    /** Reads the sid and hash back from the fragment's arguments. */
    public static void injectArguments(CommunicationPreferencesParentFragment fragment) {
        Bundle args = fragment.getArguments();
        // With no arguments the fields are left as they are, whereas the child builder throws in
        // that case.
        if (args == null) return;
        fragment.sid = args.getString("sid");
        fragment.hash = args.getString("hash");
    }
}
