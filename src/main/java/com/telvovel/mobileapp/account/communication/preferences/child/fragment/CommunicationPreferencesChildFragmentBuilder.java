/*
 * Packs a required Preference, wrapped with Parceler, and an optional sid and hash into a Bundle,
 * then creates the child fragment with that Bundle. The static injectArguments later unpacks the
 * same keys into the fragment's fields. The constructor, sid(), hash() and injectArguments share
 * the key strings "preference", "sid" and "hash", so they must change together.
 */
package com.telvovel.mobileapp.account.communication.preferences.child.fragment;

import android.os.Bundle;

import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;

import org.parceler.Parcels;

import java.util.Objects;

/**
 * Builds the argument Bundle for CommunicationPreferencesChildFragment (the preference, and the
 * guest link's sid and hash when there are any) and reads it back into the fragment.
 */
public final class CommunicationPreferencesChildFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    public CommunicationPreferencesChildFragmentBuilder(Preference preference) {
        // Failing at construction means no fragment can be built without the one argument that
        // injectArguments requires.
        Objects.requireNonNull(preference, "Argument 'preference' must not be null.");
        mArguments.putParcelable("preference", Parcels.wrap(preference));
    }

    public CommunicationPreferencesChildFragmentBuilder sid(String sid) {
        // A null sid leaves the key absent, and getString then gives null in injectArguments, the
        // same as never calling sid().
        if (sid != null) mArguments.putString("sid", sid);
        return this;
    }

    public CommunicationPreferencesChildFragmentBuilder hash(String hash) {
        if (hash != null) mArguments.putString("hash", hash);
        return this;
    }

    public static void injectArguments(CommunicationPreferencesChildFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        // Rejecting a missing preference here keeps the fragment from running with a null
        // preference field.
        if (!args.containsKey("preference")) {
            throw new IllegalStateException("required argument preference is not set");
        }
        fragment.preference = Parcels.unwrap(args.getParcelable("preference"));
        fragment.sid = args.getString("sid");
        fragment.hash = args.getString("hash");
    }

    public CommunicationPreferencesChildFragment build() {
        CommunicationPreferencesChildFragment fragment = new CommunicationPreferencesChildFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }
}
