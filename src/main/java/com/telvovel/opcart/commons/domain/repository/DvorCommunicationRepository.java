/*
 * Declares asynchronous calls for push-token registration, communication preferences and
 * product-availability entries, each returning an RxJava Observable that callers subscribe to for
 * the result.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorAvailableProduct;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorCommunicationPreference;

import java.util.List;

import rx.Observable;

public interface DvorCommunicationRepository {

    Observable<Boolean> linkToToken(String token);

    Observable<Boolean> sendFirstToken(String token);

    /**
     * Takes the Firebase token first and the web token second; both are Strings, so swapped
     * arguments still compile.
     */
    Observable<Boolean> updateToken(String firebaseToken, String webToken);

    Observable<List<DvorCommunicationPreference>> getCommunicationPreferences();

    Observable<Boolean> modifyPreference(DvorCommunicationPreference updatedPreference);

    Observable<List<DvorAvailableProduct>> getProductAvailability();

    /**
     * A Void emission carries no usable value, so subscribers can act only on completion or error.
     */
    Observable<Void> removeProductAvailability(String productId);
}
