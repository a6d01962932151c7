/*
 * This adds nothing to OpException. The RetrofitError form keeps the failed response's JSON body,
 * and the empty form has neither message nor body.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * HTTP 401: the key is missing or no longer valid.
 */
public class OpUnauthorizedException extends OpException {

    public OpUnauthorizedException() {
        super();
    }

    public OpUnauthorizedException(RetrofitError error) {
        super(error);
    }
}
