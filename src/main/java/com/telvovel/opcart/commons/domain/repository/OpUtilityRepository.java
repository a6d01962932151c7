/*
 * Declares utility calls as RxJava Observables: update checks, routing detection for a URL, state
 * lookup by zip code, address validation and info pages. It also has one synchronous check against
 * working hours.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.OpInfoPage;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.domain.model.utilities.ApplicationUpdate;
import com.telvovel.opcart.commons.legacy.models.RoutingDetect;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.autocomplete.ZipCode;

import rx.Observable;

public interface OpUtilityRepository {

    /**
     * The package id and the version code are passed as strings.
     */
    Observable<ApplicationUpdate> checkUpdates(final String packageId, String versionCode);

    Observable<RoutingDetect> routingDetect(final String url);

    Observable<ZipCode> stateByZipCode(final String zipCode);

    /**
     * All five parts are Strings in the order city, street1, street2, zip, state, so swapped
     * arguments still compile.
     */
    Observable<Address> validateAddress(final String city, final String street1, final String street2, final String zip, final String state);

    Observable<OpInfoPage> getInfoPage(final String currentUrl);

    /**
     * This is the only method here that returns a plain boolean at once, with no Observable.
     */
    boolean isNowInChicagoWorkTime(final WorkingHours workingHours);
}
