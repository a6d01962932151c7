/*
 * Keeps the list of selectable endpoints: a fixed list given at construction plus device-added
 * ones, persisted as one JSON string in the preferences. Each public call rereads the stored
 * array, changes it if needed, writes it back and emits the combined list on the main thread.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.repository.OpEndpointRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * The built-in endpoints followed by the ones added on the device, which are kept in the
 * preferences as a JSON array.
 */
public class OpEndpointRepositoryImpl extends OpBaseRepository implements OpEndpointRepository {

    static final String PREF_ENDPOINTS = "PREF_ENDPOINTS";

    private final SharedPrefsDataStore dataStore;
    private final List<String> defaultEndpoints;

    public OpEndpointRepositoryImpl(SharedPrefsDataStore dataStore, List<String> defaultEndpoints) {
        this.dataStore = dataStore;
        this.defaultEndpoints = defaultEndpoints;
    }

    @Override
    public Observable<List<String>> list() {
        return Observable.fromCallable(this::all).compose(applySchedulers());
    }

    @Override
    public Observable<List<String>> save(String endpoint) {
        return Observable.fromCallable(() -> {
            List<String> saved = saved();
            // An endpoint already among the defaults or the saved ones is not added again.
            // Example: defaults [A], saved [B]; save(A) emits [A, B] unchanged, and save(C) stores
            // [B, C] and emits [A, B, C].
            if (!defaultEndpoints.contains(endpoint) && !saved.contains(endpoint)) {
                saved.add(endpoint);
                store(saved);
            }
            return all();
        }).compose(applySchedulers());
    }

    @Override
    public Observable<List<String>> delete(String endpoint) {
        return Observable.fromCallable(() -> {
            List<String> saved = saved();
            // Only saved endpoints can be removed; deleting a default finds nothing in the saved
            // list, stores nothing and still emits the full list.
            if (saved.remove(endpoint)) {
                store(saved);
            }
            return all();
        }).compose(applySchedulers());
    }

    private List<String> all() {
        // Defaults always come first, in their given order, followed by saved ones in the order
        // they were added.
        List<String> all = new ArrayList<>(defaultEndpoints);
        all.addAll(saved());
        return all;
    }

    private List<String> saved() {
        List<String> saved = new ArrayList<>();
        String json = dataStore.getString(PREF_ENDPOINTS);
        // With no stored value the saved list is empty; a stored value must be a JSON array of
        // strings.
        if (json != null) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                saved.add(e.getAsString());
            }
        }
        return saved;
    }

    private void store(List<String> saved) {
        JsonArray array = new JsonArray();
        for (String s : saved) {
            array.add(s);
        }
        dataStore.setString(PREF_ENDPOINTS, array.toString());
    }
}
