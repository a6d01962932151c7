/*
 * Declares read-only lookups over the bundled reference lists, each emitting either the whole list
 * or one entry.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;

import rx.Observable;

/**
 * Static reference data bundled with the app: countries, US states, Canadian provinces, time zones.
 */
public interface OpStaticRepository {
    Observable<List<Country>> countries();

    /**
     * Finds a country by numeric id; the overload below finds one by its code.
     */
    Observable<Country> country(Integer id);

    Observable<Country> country(String code);

    Observable<List<State>> usaStates();

    /**
     * Finds a US state by key; province performs the same lookup over the Canadian list.
     */
    Observable<State> state(String key);

    Observable<List<State>> canadaProvinces();

    Observable<State> province(String key);

    Observable<List<Timezone>> timeZones();

    Observable<Timezone> timeZone(int id);
}
