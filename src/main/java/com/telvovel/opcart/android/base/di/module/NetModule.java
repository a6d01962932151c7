/*
 * Builds the app's networking singletons with Dagger. There is one OkHttpClient and one Gson,
 * shared by a data store per store API, plus a FuelManager with matching timeouts. Each
 * OpApiDataStore is created once but builds a new Retrofit 1 RestAdapter every time createApi is
 * called, so the base URL passed on that call is the one used. All Retrofit stores go through the
 * same OkHttpClient, so its timeouts and connection pool apply to every API.
 */
package com.telvovel.opcart.android.base.di.module;

import com.github.kittinunf.fuel.core.FuelManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit.Ok3Client;
import com.telvovel.opcart.commons.data.datastore.api.ApiDataStoreImpl;
import com.telvovel.opcart.commons.data.datastore.api.OpErrorHandler;
import com.telvovel.opcart.commons.domain.datastore.api.ApiDataStore;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.net.DvorCommunicationApi;
import com.telvovel.opcart.commons.domain.net.OpAccountApi;
import com.telvovel.opcart.commons.domain.net.OpCatalogApi;
import com.telvovel.opcart.commons.domain.net.OpCheckoutApi;
import com.telvovel.opcart.commons.domain.net.OpCommunicationApi;
import com.telvovel.opcart.commons.domain.net.OpCustomerApi;
import com.telvovel.opcart.commons.domain.net.OpProductApi;
import com.telvovel.opcart.commons.domain.net.OpReviewApi;
import com.telvovel.opcart.commons.domain.net.OpSessionApi;
import com.telvovel.opcart.commons.domain.net.OpUtilityApi;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import com.telvovel.opcart.commons.data.datastore.api.OpErrorHandler;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The network layer: one HTTP client for the app, and for each store API a data store that builds
 * its Retrofit client against a base URL (the session's, which the developer screen can switch).
 * The Fuel side (ApiDataStore) reads the session's base URL itself.
 */
@Module
@SuppressWarnings("unused")
public class NetModule {

    /**
     * One timeout for every phase of both HTTP stacks: 30 seconds here becomes 30000 ms for Fuel.
     */
    private static final long TIMEOUT_SECONDS = 30;

    @Provides
    @Singleton
    public OkHttpClient providesOkHttpClient() {
        // Connect, read and write each get their own 30 second limit, so a request can run longer
        // than 30 seconds overall as long as no single phase stalls past the limit.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    public Gson providesGson() {
        // A plain Gson with default settings; every Retrofit store converts JSON with this one
        // instance.
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public FuelManager providesFuelManager() {
        FuelManager fuelManager = new FuelManager();
        // 30 seconds is 30000 ms, well inside int range, so the cast keeps the value exact.
        fuelManager.setTimeoutInMillisecond((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
        fuelManager.setTimeoutReadInMillisecond((int) TimeUnit.SECONDS.toMillis(TIMEOUT_SECONDS));
        return fuelManager;
    }

    /**
     * Not scoped here, so whether callers share one ApiDataStore depends on how ApiDataStoreImpl
     * itself is scoped; this only exposes the implementation under its interface.
     */
    @Provides
    public ApiDataStore providesApiDataStore(ApiDataStoreImpl apiDataStore) {
        return apiDataStore;
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpSessionApi> providesSessionApiDataStore(OkHttpClient client, Gson gson) {
        // Every provider below follows this pattern: one singleton store per API interface, all
        // sharing the client and Gson above.
        return dataStore(OpSessionApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpCheckoutApi> providesCheckoutApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpCheckoutApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpCatalogApi> providesCatalogApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpCatalogApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpAccountApi> providesAccountApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpAccountApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpCommunicationApi> providesCommunicationApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpCommunicationApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<DvorCommunicationApi> providesDvorCommunicationApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(DvorCommunicationApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpCustomerApi> providesCustomerApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpCustomerApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpProductApi> providesProductApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpProductApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpReviewApi> providesReviewApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpReviewApi.class, client, gson);
    }

    @Provides
    @Singleton
    public OpApiDataStore<OpUtilityApi> providesUtilityApiDataStore(OkHttpClient client, Gson gson) {
        return dataStore(OpUtilityApi.class, client, gson);
    }

    /**
     * Each call builds a Retrofit client for the given base URL; Retrofit drops the URL's trailing
     * slash, so it joins the APIs' "/api/..." paths. Failures become the Op*Exception types (with
     * the store's message) that the repositories handle.
     */
    private static <T> OpApiDataStore<T> dataStore(Class<T> api, OkHttpClient client, Gson gson) {
        // The anonymous store captures client and gson and caches nothing, so each createApi call
        // makes a fresh adapter and API proxy and a different baseUrl takes effect on the very
        // next call.
        return new OpApiDataStore<T>() {
            @Override
            public T createApi(String baseUrl) {
                // Ok3Client adapts the OkHttp 3 client to Retrofit 1's client interface, and the
                // OpErrorHandler decides what a failed call throws.
                return new RestAdapter.Builder()
                        .setEndpoint(baseUrl)
                        .setClient(new Ok3Client(client))
                        .setConverter(new GsonConverter(gson))
                        .setErrorHandler(new OpErrorHandler())
                        .build()
                        .create(api);
            }
        };
    }
}
