/*
 * Loads countries, US states, Canadian provinces and time zones from bundled raw JSON resources
 * and looks up single entries in those lists. Every list call reads the resource through the file
 * data store, parses it with Gson and maps it with the matching mapper. The single-item lookups
 * build on those list calls and scan the result. Countries are additionally filtered against the
 * excluded list in the remote config.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.R;
import com.telvovel.opcart.commons.domain.datastore.file.OpFileDataStore;
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepositoryKt;
import com.telvovel.opcart.commons.legacy.mapper.account.CountryJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.StateJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.TimeZoneJsonMapper;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

public class OpStaticRepositoryImpl extends OpBaseRepository implements OpStaticRepository {

    private final OpFileDataStore fileDataStore;

    private final TimeZoneJsonMapper timeZoneMapper;
    private final StateJsonMapper stateMapper;
    private final CountryJsonMapper countryMapper;

    private final RemoteConfig remoteConfig;

    @Inject
    public OpStaticRepositoryImpl(OpFileDataStore fileDataStore,
                                  TimeZoneJsonMapper timeZoneMapper,
                                  StateJsonMapper stateMapper,
                                  CountryJsonMapper countryMapper,
                                  ConfigurationRepository configurationRepository) {
        this.fileDataStore = fileDataStore;
        this.timeZoneMapper = timeZoneMapper;
        this.stateMapper = stateMapper;
        this.countryMapper = countryMapper;
        // The config object is fetched once here, while its excluded-country list is read again on
        // every countries() call.
        this.remoteConfig = configurationRepository.config();
    }

    @Override public Observable<List<Country>> countries() {
        // Nothing is cached, so each subscription re-reads and re-parses the resource file.
        return fileDataStore.readResource(R.raw.opcart_country)
                .map(s -> new JsonParser().parse(s))
                .map(countryMapper::collectionFromJson)
                .map(countries -> StaticRepositoryKt.allowed(countries, remoteConfig.getExcludedCountries()))
                .compose(applySchedulers());
    }

    @Override public Observable<Country> country(Integer id) {
        return countries()
                .flatMap(list -> {
                    // This is a linear scan that returns the first matching country; when nothing
                    // matches, the result is a single null item rather than an empty stream or an
                    // error.
                    for (Country country : list) {
                        if (country.getCountryId() == id) {
                            return Observable.just(country);
                        }
                    }
                    return Observable.just(null);
                })
                .compose(applySchedulers());
    }

    @Override public Observable<Country> country(String code) {
        return countries()
                .flatMap(list -> {
                    for (Country country : list) {
                        // Objects.equals makes the comparison null-safe, so a null code matches a
                        // country whose ISO code is null.
                        if (Objects.equals(country.getIsoCode2(), code)) {
                            return Observable.just(country);
                        }
                    }
                    return Observable.just(null);
                })
                .compose(applySchedulers());
    }

    @Override public Observable<List<State>> usaStates() {
        return fileDataStore.readResource(R.raw.opcart_usa_states)
                .map(s -> new JsonParser().parse(s))
                .map(stateMapper::collectionFromJson)
                .compose(applySchedulers());
    }

    @Override public Observable<State> state(String key) {
        // A key that matches no state still yields a result: a new State built from the key, e.g.
        // "XX" gives State("XX").
        State defaultState = new State(key);
        return usaStates()
                .flatMapIterable(list -> list)
                .filter(state -> (state.getKey() != null && state.getKey().equals(key))
                              || (state.getName() != null && state.getName().equals(key)))
                .defaultIfEmpty(defaultState)
                .singleOrDefault(defaultState)
                .compose(applySchedulers());
    }

    @Override public Observable<List<State>> canadaProvinces() {
        return fileDataStore.readResource(R.raw.opcart_canada_provinces)
                .map(s -> new JsonParser().parse(s))
                .map(stateMapper::collectionFromJson)
                .compose(applySchedulers());
    }

    @Override public Observable<State> province(String key) {
        // Same rules as state(key): match on key or name, fall back to a State built from the key,
        // and error when several entries match.
        State defaultState = new State(key);
        return canadaProvinces()
                .flatMapIterable(list -> list)
                .filter(state -> (state.getKey() != null && state.getKey().equals(key))
                    || (state.getName() != null && state.getName().equals(key)))
                .defaultIfEmpty(defaultState)
                .singleOrDefault(defaultState)
                .compose(applySchedulers());
    }

    @Override public Observable<List<Timezone>> timeZones() {
        return fileDataStore.readResource(R.raw.opcart_timezone)
                .map(s -> new JsonParser().parse(s))
                .map(timeZoneMapper::collectionFromJson)
                .compose(applySchedulers());
    }

    @Override public Observable<Timezone> timeZone(int id) {
        return timeZones()
                .flatMap(list -> {
                    for (Timezone timezone : list) {
                        // Entries with a null id are skipped before the comparison, and when no id
                        // matches, the result is a single null item.
                        if (timezone.getId() != null && timezone.getId() == id) {
                            return Observable.just(timezone);
                        }
                    }
                    return Observable.just(null);
                })
                .compose(applySchedulers());
    }
}
