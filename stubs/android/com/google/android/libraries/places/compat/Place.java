// Stand-in for Google Places compat's com.google.android.libraries.places.compat.Place (places-compat
// is not served by the registry, and the Places service can't be reached here): a place
// found by id.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.Freezable;
import com.google.android.gms.maps.model.LatLng;

public interface Place extends Freezable<Place> {

    LatLng getLatLng();
}
