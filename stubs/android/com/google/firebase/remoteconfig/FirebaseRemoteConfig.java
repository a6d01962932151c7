// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfig
// (firebase-config is not served by the registry, and the real one needs the store's cloud
// project). Its remote values, active from the start as after an earlier launch's fetch, are the
// store's cloud project's: the business hours (the help panel's hours) and the feature switches
// that are on: feature_wishlist, feature_q_a, feature_2fa, feature_invite, feature_rma,
// feature_order_cancellation, feature_op_bucks, feature_communication_preferences,
// feature_fingerprint and feature_tax_relief (the switches between two ways of one job,
// feature_braintree_paypal, feature_product_page_paypal, feature_request_quote,
// feature_popular_items, feature_popular_items_split and feature_home_parse_all_blocks, are off).
// Fetches complete at once; the getters answer a remote value first, then an in-app default set
// with setDefaultsAsync, then Remote Config's static default ("", false, 0), as the real ones do.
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

    /**
     * The stand-in cloud project's values: business hours (hour of day) on weekdays, Saturday,
     * Sunday, and the feature switches that are on.
     */
    private static final java.util.Map<String, Object> REMOTE = new java.util.HashMap<>();

    static {
        for (String feature : new String[] {"feature_wishlist", "feature_q_a", "feature_2fa", "feature_invite",
                "feature_rma", "feature_order_cancellation", "feature_op_bucks", "feature_communication_preferences",
                "feature_fingerprint", "feature_tax_relief"}) {
            REMOTE.put(feature, true);
        }
        REMOTE.put("work_time_weekday_from", 8);
        REMOTE.put("work_time_weekday_to", 20);
        REMOTE.put("work_time_weekend_sat_from", 9);
        REMOTE.put("work_time_weekend_sat_to", 17);
        REMOTE.put("work_time_weekend_sun_from", 10);
        REMOTE.put("work_time_weekend_sun_to", 16);
    }

    FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read, since nothing is fetched.
        mSettings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with false: the fetched values are those already active. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored; the library throttles fetches by it.
        return Tasks.forResult(null);
    }

    /** The in-app defaults, which replace those set before. */
    public Task<Void> setDefaultsAsync(java.util.Map<String, Object> defaults) {
        mDefaults = new java.util.HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        Object value = REMOTE.containsKey(key) ? REMOTE.get(key) : mDefaults.get(key);
        return value != null ? String.valueOf(value) : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        Object value = REMOTE.containsKey(key) ? REMOTE.get(key) : mDefaults.get(key);
        // Only "true", in any case, gives true here, where the library also reads "1", "t", "yes",
        // "y" and "on" as true.
        return value != null ? Boolean.parseBoolean(String.valueOf(value)) : DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        Object value = REMOTE.containsKey(key) ? REMOTE.get(key) : mDefaults.get(key);
        // Text that is not a whole number throws NumberFormatException here; the library answers
        // the static 0 instead.
        return value != null ? Long.parseLong(String.valueOf(value)) : DEFAULT_VALUE_FOR_LONG;
    }
}
