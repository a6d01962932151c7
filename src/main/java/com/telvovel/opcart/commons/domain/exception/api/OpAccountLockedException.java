/*
 * As a subclass of OpForbiddenException, this error is caught wherever a 403 is, and it carries
 * the same skipLogout flag.
 */
package com.telvovel.opcart.commons.domain.exception.api;

import retrofit.RetrofitError;

/**
 * HTTP 403 whose body has errorType "account_locked".
 */
public class OpAccountLockedException extends OpForbiddenException {

    public static final String TYPE_ACCOUNT_LOCKED = "account_locked";

    public OpAccountLockedException(RetrofitError error) {
        super(error);
    }
}
