/*
 * This is the catch-all error. With the RetrofitError form, its message and body still come from
 * the response, so an unknown status keeps its details.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * Any other HTTP status, or a failure that is none of the others.
 */
public class OpUnexpectedException extends OpException {

    public OpUnexpectedException() {
        super();
    }

    public OpUnexpectedException(RetrofitError error) {
        super(error);
    }

    /**
     * This builds the empty form and can be used as a method reference.
     */
    public static OpUnexpectedException exception() {
        return new OpUnexpectedException();
    }
}
