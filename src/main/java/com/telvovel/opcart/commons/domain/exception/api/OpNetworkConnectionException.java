/*
 * RetryWithDelay retries only this type, so a failure thrown as any other class is never retried.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * The server could not be reached (no HTTP answer).
 */
public class OpNetworkConnectionException extends OpException {

    public OpNetworkConnectionException() {
        super();
    }

    public OpNetworkConnectionException(RetrofitError error) {
        super(error);
    }
}
