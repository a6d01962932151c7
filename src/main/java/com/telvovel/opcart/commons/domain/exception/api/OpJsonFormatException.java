/*
 * Unlike the HTTP errors, this has no RetrofitError constructor. Its JSON body therefore starts
 * out null and is only set through setJsonResponse.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

/**
 * A response whose JSON does not have the shape a mapper expects.
 */
public class OpJsonFormatException extends OpException {

    public OpJsonFormatException() {
        super();
    }

    public OpJsonFormatException(String message) {
        super(message);
    }
}
