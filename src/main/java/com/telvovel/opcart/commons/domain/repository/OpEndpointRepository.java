/*
 * Declares the list of base URLs that the developer screen picks from, with add and remove.
 */
package com.telvovel.opcart.commons.domain.repository;

import java.util.List;

import rx.Observable;

/**
 * The base URLs the developer screen offers: the built-in ones and those added on the device.
 */
public interface OpEndpointRepository {
    /**
     * Emits the built-in endpoints together with those saved on the device.
     */
    Observable<List<String>> list();

    /**
     * Adds an endpoint and emits the new list.
     */
    Observable<List<String>> save(String endpoint);

    /**
     * Removes an added endpoint and emits the new list.
     */
    Observable<List<String>> delete(String endpoint);
}
