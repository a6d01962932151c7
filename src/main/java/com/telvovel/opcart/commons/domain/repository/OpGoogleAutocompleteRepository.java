/*
 * Declares a two-step address lookup as RxJava Observables. First come predictions from the Places
 * compat library for an Address. Then an Address is fetched for a chosen prediction's id, passed
 * with the current Address.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.telvovel.opcart.commons.legacy.models.account.Address;

import java.util.List;

import rx.Observable;

public interface OpGoogleAutocompleteRepository {
    Observable<List<AutocompletePrediction>> googleAutocomplete(final Address address);

    Observable<Address> googleAddressDetails(final String googleId, final Address address);
}
