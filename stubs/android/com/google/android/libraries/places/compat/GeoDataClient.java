// Stand-in for Google Places compat's com.google.android.libraries.places.compat.GeoDataClient (places-compat
// is not served by the registry, and the Places service can't be reached here): finds no
// predictions and no places: each call completes at once with an empty buffer.
package com.google.android.libraries.places.compat;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GeoDataClient {

    GeoDataClient() {
    }

    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query,
            LatLngBounds bounds, AutocompleteFilter filter) {
        // Query, bounds and filter are ignored, where the library's client sends them to the
        // Places service.
        return Tasks.forResult(new AutocompletePredictionBufferResponse());
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        return Tasks.forResult(new PlaceBufferResponse());
    }
}
