/*
 * This carries only what OpException gives. The RetrofitError form keeps the response body and the
 * message taken from it.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * HTTP 404.
 */
public class OpNotFoundException extends OpException {

    public OpNotFoundException() {
        super();
    }

    public OpNotFoundException(RetrofitError error) {
        super(error);
    }
}
