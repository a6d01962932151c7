package com.telvovel.opcart.commons.data.datastore.api;

import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;

import com.jakewharton.retrofit.Ok3Client;

import okhttp3.OkHttpClient;
import retrofit.RestAdapter;

/**
 * Retrofit 1 over OkHttp: builds the API interface for the given base URL, with Gson (Retrofit's
 * default converter) and failures mapped onto the Op*Exception types by {@link OpErrorHandler}.
 */
public class OpApiDataStoreImpl<T> implements OpApiDataStore<T> {

    private static OkHttpClient sharedClient;

    private final Class<T> apiClass;
    private final OkHttpClient client;

    public OpApiDataStoreImpl(Class<T> apiClass) {
        this(apiClass, sharedClient());
    }

    public OpApiDataStoreImpl(Class<T> apiClass, OkHttpClient client) {
        this.apiClass = apiClass;
        this.client = client;
    }

    @Override
    public T createApi(String baseApiUrl) {
        return new RestAdapter.Builder()
                .setEndpoint(baseApiUrl)
                .setClient(new Ok3Client(client))
                .setErrorHandler(new OpErrorHandler())
                .build()
                .create(apiClass);
    }

    private static synchronized OkHttpClient sharedClient() {
        if (sharedClient == null) sharedClient = new OkHttpClient();
        return sharedClient;
    }
}
