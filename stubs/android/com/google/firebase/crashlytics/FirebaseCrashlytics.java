/*
 * Stand-in for Firebase Crashlytics (crash reporting can't run here): it sends nothing; it keeps
 * the custom keys and writes each recorded exception, with the keys, to the device log.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static final String TAG = "Crashlytics";

    private static FirebaseCrashlytics sInstance;

    private final Map<String, String> mKeys = new LinkedHashMap<>();

    public static synchronized FirebaseCrashlytics getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseCrashlytics();
        }
        return sInstance;
    }

    public synchronized void setCustomKey(String key, String value) {
        // Any number of keys is kept here; Crashlytics keeps at most 64.
        mKeys.put(key, value);
    }

    public synchronized void recordException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception, keys " + mKeys, throwable);
    }
}
