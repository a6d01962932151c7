/*
 * This adds no state. The empty form has no message or body, and the RetrofitError form takes both
 * from the failed response.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * HTTP 409.
 */
public class OpConflictException extends OpException {

    public OpConflictException() {
        super();
    }

    public OpConflictException(RetrofitError error) {
        super(error);
    }
}
