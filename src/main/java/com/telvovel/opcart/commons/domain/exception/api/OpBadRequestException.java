/*
 * This adds no state. The empty form has no message or body, and the RetrofitError form takes both
 * from the response.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * HTTP 400.
 */
public class OpBadRequestException extends OpException {

    public OpBadRequestException() {
        super();
    }

    public OpBadRequestException(RetrofitError error) {
        super(error);
    }
}
