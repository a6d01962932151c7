/*
 * Turns a partly typed Address into Google Places autocomplete predictions and, for a chosen place
 * id, into a filled-in Address. googleAutocomplete builds a query from the city and first address
 * line, filtered by country, and emits the frozen prediction list once. googleAddressDetails looks
 * up the place, reverse-geocodes its coordinates with the Android Geocoder, and hands off to
 * fillAddress. fillAddress copies the city and zip and, for the USA or Canada, a state or province
 * resolved through OpStaticRepository before emitting. Failures handled here are logged and end
 * the stream with onCompleted, so subscribers see an empty stream rather than onError.
 */
package com.telvovel.opcart.commons.data.repository;

import android.content.Context;
import android.location.Geocoder;
import android.text.TextUtils;

import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;
import com.telvovel.opcart.commons.domain.repository.OpGoogleAutocompleteRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class OpGoogleAutocompleteRepositoryImpl implements OpGoogleAutocompleteRepository {

    private final OpStaticRepository mStaticRepository;
    private final GeoDataClient mGeoDataClient;
    private final Geocoder mGeocoder;

    /**
     * Set by googleAddressDetails and read by fillAddress and its state callbacks. There is one
     * field per repository, so lookups that overlap on the same instance share it.
     */
    private Address mAddress = null;

    @Inject
    public OpGoogleAutocompleteRepositoryImpl(Context context, OpStaticRepository opStaticRepository) {

        mStaticRepository = opStaticRepository;
        mGeoDataClient = Places.getGeoDataClient(context);
        mGeocoder = new Geocoder(context);
    }

    @Override
    public Observable<List<AutocompletePrediction>> googleAutocomplete(Address address) {

        // Observable.create defers the work, so each subscription issues its own Places request.
        return Observable.create(subscriber -> {
            // With no country on the address the filter falls back to Country.USA. The two-letter
            // ISO code is lowercased before it is passed to the filter.
            AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                    .setCountry((address.getCountry() != null ? (address.getCountry()) : Country.USA).getIsoCode2().toLowerCase())
                    .build();

            // Example: city "Austin" and line one "12 Main St" give "Austin, 12 Main St". With an
            // empty city only line one is sent, and String.valueOf turns a null line into the text
            // "null".
            String query;
            if (!TextUtils.isEmpty(address.getCity())) {
                query = address.getCity() + ", " + address.getAddressOne();
            } else {
                query = String.valueOf(address.getAddressOne());
            }
            // Bounds are passed as null, so only the country filter narrows the results.
            mGeoDataClient.getAutocompletePredictions(query, null, typeFilter).addOnCompleteListener(task -> {
                if (task.getException() != null) {
                    task.getException().printStackTrace();
                } else if (task.isSuccessful()) {
                    // freezeAndClose copies the predictions into a plain list and closes the
                    // buffer, so the list stays usable after this callback.
                    subscriber.onNext(DataBufferUtils.freezeAndClose(task.getResult()));
                }
                // This runs on every path, so a failed request completes without emitting
                // anything.
                subscriber.onCompleted();
            });
        });
    }

    @Override
    public Observable<Address> googleAddressDetails(String placeId, Address inputAddress) {
        return Observable.create(subscriber -> {

            mGeoDataClient.getPlaceById(placeId).addOnCompleteListener(task -> {
                if (task.isSuccessful()) {

                    PlaceBufferResponse placeBufferResponse = task.getResult();

                    // Only the first place in the buffer is used. An empty or null response leads
                    // to plain completion below.
                    Place place = (placeBufferResponse != null && placeBufferResponse.getCount() > 0)
                            ? placeBufferResponse.get(0) : null;

                    try {
                        if (place != null) {
                            // When the caller passes an address, that object is changed in place
                            // and emitted; otherwise a new blank Address is filled.
                            mAddress = inputAddress;
                            if (mAddress == null)
                                mAddress = new Address();

                            // A synchronous Geocoder call made inside the completion callback,
                            // limited to one result.
                            List<android.location.Address> geoAddress = mGeocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 1);
                            if (geoAddress != null && !geoAddress.isEmpty()) {
                                // From here fillAddress owns the subscriber and decides when to
                                // emit and complete.
                                fillAddress(geoAddress.get(0), subscriber);
                            } else {
                                subscriber.onCompleted();
                            }

                        } else {
                            subscriber.onCompleted();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        subscriber.onCompleted();
                    }

                    // The buffer is released only after geocoding because the Place and its
                    // coordinates come from it. It is released on the failure paths too.
                    if (placeBufferResponse != null)
                        placeBufferResponse.release();

                } else {
                    subscriber.onCompleted();
                }
            });
        });
    }

    /**
     * Only non-empty locality and postal code overwrite the address, so blank geocoder values keep
     * the caller's existing city and zip.
     */
    private void fillAddress(android.location.Address geoAddress, final Subscriber<? super Address> subscriber) {
        if (!TextUtils.isEmpty(geoAddress.getLocality())) {
            mAddress.setCity(geoAddress.getLocality());
        }
        if (!TextUtils.isEmpty(geoAddress.getPostalCode())) {
            mAddress.setZip(geoAddress.getPostalCode());
        }
        // A null country on the address skips the state lookup; for the USA or Canada, emission
        // waits until the state or province lookup returns.
        if (!TextUtils.isEmpty(geoAddress.getAdminArea())
                && (Country.USA.equals(mAddress.getCountry()) || Country.CANADA.equals(mAddress.getCountry()))) {
            // The admin area text is passed to the lookup exactly as the geocoder returned it.
            String abbrAdminArea = geoAddress.getAdminArea();
            if (mAddress.getCountry().equals(Country.USA)) {
                // take(1) keeps only the first matching state. The address is emitted from onNext
                // and the stream ends through the completion callback.
                mStaticRepository.state(abbrAdminArea)
                    .onBackpressureLatest().take(1).subscribe(state -> {
                    mAddress.setState(state);
                    mAddress.setStateId(state.getKey());
                    subscriber.onNext(mAddress);
                }, e -> {
                    e.printStackTrace();
                    subscriber.onCompleted();
                }, subscriber::onCompleted);
            } else if (mAddress.getCountry().equals(Country.CANADA)) {
                mStaticRepository.province(abbrAdminArea)
                        .onBackpressureLatest().take(1).subscribe(state -> {
                    mAddress.setState(state);
                    mAddress.setStateId(state.getKey());
                    subscriber.onNext(mAddress);
                }, e -> {
                    e.printStackTrace();
                    subscriber.onCompleted();
                }, subscriber::onCompleted);
            }
        } else {
            // Other countries, a null country or a missing admin area emit at once, with only the
            // city and zip updated.
            subscriber.onNext(mAddress);
            subscriber.onCompleted();
        }
    }
}
