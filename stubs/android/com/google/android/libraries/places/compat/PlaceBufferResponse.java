// Stand-in for Google Places compat's com.google.android.libraries.places.compat.PlaceBufferResponse (places-compat
// is not served by the registry, and the Places service can't be reached here): the
// places found by id (always none here).
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

public class PlaceBufferResponse extends AbstractDataBuffer<Place> {

    PlaceBufferResponse() {
        // A null data holder gives a count of zero.
        super(null);
    }

    @Override
    public Place get(int position) {
        throw new IndexOutOfBoundsException("No places: " + position);
    }
}
