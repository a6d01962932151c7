// Stand-in for Google Analytics' com.google.android.gms.analytics.Tracker (its implementation,
// play-services-analytics-impl, is not served by the registry): sends no hits (there is no
// analytics service here).
package com.google.android.gms.analytics;

import java.util.Map;

public class Tracker {

    Tracker() {
    }

    /**
     * Stores nothing, unlike the library's Tracker, which adds each set value to the hits sent
     * after it.
     */
    public void set(String key, String value) {
    }

    public void setScreenName(String screenName) {
    }

    public void setSampleRate(double sampleRate) {
    }

    public void enableExceptionReporting(boolean enable) {
    }

    public void enableAutoActivityTracking(boolean enabled) {
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
    }

    /** Drops the hit: nothing is sent. */
    public void send(Map<String, String> params) {
    }
}
