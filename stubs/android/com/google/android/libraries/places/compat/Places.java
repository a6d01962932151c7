// Stand-in for Google Places compat's com.google.android.libraries.places.compat.Places (places-compat
// is not served by the registry, and the Places service can't be reached here): gives the
// GeoDataClient stand-in.
package com.google.android.libraries.places.compat;

import android.content.Context;

public final class Places {

    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        // The context is ignored, and each call gives a new client.
        return new GeoDataClient();
    }
}
