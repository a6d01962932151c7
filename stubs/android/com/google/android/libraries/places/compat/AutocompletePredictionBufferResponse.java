// Stand-in for Google Places compat's com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse (places-compat
// is not served by the registry, and the Places service can't be reached here): the
// predictions of an autocomplete request (always none here).
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

public class AutocompletePredictionBufferResponse extends AbstractDataBuffer<AutocompletePrediction> {

    AutocompletePredictionBufferResponse() {
        // With a null data holder the buffer's count is zero, so a loop over it ends at once.
        super(null);
    }

    @Override
    public AutocompletePrediction get(int position) {
        throw new IndexOutOfBoundsException("No predictions: " + position);
    }
}
