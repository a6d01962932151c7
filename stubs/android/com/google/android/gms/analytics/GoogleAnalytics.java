// Stand-in for Google Analytics' com.google.android.gms.analytics.GoogleAnalytics (the served
// play-services-analytics 16.0.1 lacks its implementation, play-services-analytics-impl, which
// the registry does not serve). Hands out trackers that send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    public void setDryRun(boolean dryRun) {
    }

    /** A tracker for the given tracker configuration resource (res/xml). */
    public Tracker newTracker(int configResId) {
        // The configuration resource is ignored; the library reads the tracking id and tracker
        // settings from it.
        return new Tracker();
    }
}
