/*
 * This adds only the skipLogout flag to OpException.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import com.telvovel.opcart.commons.domain.exception.OpException;

import retrofit.RetrofitError;

/**
 * HTTP 403. A customer is logged out when it is shown, unless skipLogout is set.
 */
public class OpForbiddenException extends OpException {

    /**
     * The field is public, mutable and false by default, so a catcher can set it on the instance
     * before that instance is shown.
     */
    public boolean skipLogout = false;

    public OpForbiddenException() {
        super();
    }

    public OpForbiddenException(RetrofitError error) {
        super(error);
    }
}
