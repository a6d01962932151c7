/*
 * Wraps the application's default SharedPreferences behind SharedPrefsDataStore, with one getter
 * or setter per value type. Every write goes through a fresh editor and apply(), so later reads
 * see the value at once while the disk write happens in the background.
 */
package com.telvovel.opcart.commons.data.datastore.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.telvovel.opcart.android.base.di.qualifier.ApplicationContext;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;

import javax.inject.Inject;

/**
 * The app's preferences, kept in the default shared preferences of the application.
 */
@SuppressWarnings("deprecation")
public class OpSharedPrefsDataStoreImpl implements SharedPrefsDataStore {

    private final SharedPreferences preferences;

    @Inject
    public OpSharedPrefsDataStoreImpl(@ApplicationContext Context context) {
        // Using the application context stops this store from holding on to a shorter-lived
        // context.
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    @Override
    public boolean hasKey(String key) {
        return preferences.contains(key);
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        // If the key was stored with another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key) {
        // Returns null when the key is absent, since no other default is offered.
        return preferences.getString(key, null);
    }

    @Override
    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void setLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * 0 for an absent key.
     */
    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public void removePref(String key) {
        preferences.edit().remove(key).apply();
    }
}
