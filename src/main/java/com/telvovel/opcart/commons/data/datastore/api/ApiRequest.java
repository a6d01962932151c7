package com.telvovel.opcart.commons.data.datastore.api;

import com.telvovel.opcart.commons.domain.model.OpSession;

import rx.Observable;

/**
 * One call of a Retrofit API, made with the current session's keys.
 *
 * @param <R> what the call emits
 * @param <T> the Retrofit API interface
 */
public interface ApiRequest<R, T> {
    Observable<R> call(OpSession session, T api);
}
