// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig
// (firebase-config is not served by the registry, and the real one needs the store's cloud
// project). It holds no remote values: fetches complete at once without activating anything, and
// every key answers Remote Config's static default ("", false, 0), as the app sets no defaults;
// a caller (a test standing for the store's cloud project) may set in-app defaults with
// setDefaultsAsync, which the getters then answer, as the real ones do before any fetch.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static FirebaseRemoteConfig sInstance;

    private FirebaseRemoteConfigSettings mSettings;

    private java.util.Map<String, Object> mDefaults = new java.util.HashMap<>();

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with false: no fetched values were activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** The in-app defaults, which replace those set before. */
    public Task<Void> setDefaultsAsync(java.util.Map<String, Object> defaults) {
        mDefaults = new java.util.HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        Object value = mDefaults.get(key);
        return value != null ? String.valueOf(value) : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        Object value = mDefaults.get(key);
        return value != null ? Boolean.parseBoolean(String.valueOf(value)) : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        Object value = mDefaults.get(key);
        return value != null ? Long.parseLong(String.valueOf(value)) : DEFAULT_VALUE_FOR_LONG;
    }
}
