/*
 * This is a generic factory. The caller picks T, the Retrofit interface, and gets it back bound to
 * the given base URL.
 */
package com.telvovel.opcart.commons.domain.datastore.api;

/**
 * Builds the Retrofit API T for a base URL.
 */
public interface OpApiDataStore<T> {
    T createApi(String baseApiUrl);
}
