package com.telvovel.opcart.commons.data.datastore.api;

import com.telvovel.opcart.commons.domain.exception.OpException;
import com.telvovel.opcart.commons.domain.exception.api.OpAccountLockedException;
import com.telvovel.opcart.commons.domain.exception.api.OpBadRequestException;
import com.telvovel.opcart.commons.domain.exception.api.OpConflictException;
import com.telvovel.opcart.commons.domain.exception.api.OpForbiddenException;
import com.telvovel.opcart.commons.domain.exception.api.OpJsonFormatException;
import com.telvovel.opcart.commons.domain.exception.api.OpNetworkConnectionException;
import com.telvovel.opcart.commons.domain.exception.api.OpNotFoundException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnexpectedException;
import com.google.gson.JsonElement;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

/**
 * Maps a failed Retrofit call onto the Op*Exception types: no answer is a network error; 400, 401,
 * 403 (account_locked when the body's errorType says so), 404 and 409 have their own type; any
 * other status is unexpected.
 */
public class OpErrorHandler implements ErrorHandler {

    @Override
    public Throwable handleError(RetrofitError cause) {
        switch (cause.getKind()) {
            case NETWORK:
                return new OpNetworkConnectionException(cause);
            case CONVERSION:
                return new OpJsonFormatException(cause.getMessage());
            case HTTP:
                return fromStatus(cause);
            default:
                return new OpUnexpectedException(cause);
        }
    }

    private static OpException fromStatus(RetrofitError cause) {
        int status = cause.getResponse() == null ? 0 : cause.getResponse().getStatus();
        switch (status) {
            case 400:
                return new OpBadRequestException(cause);
            case 401:
                return new OpUnauthorizedException(cause);
            case 403: {
                OpForbiddenException forbidden = new OpForbiddenException(cause);
                JsonElement type = forbidden.getJsonResponse() == null ? null
                        : forbidden.getJsonResponse().get("errorType");
                if (type != null && type.isJsonPrimitive()
                        && OpAccountLockedException.TYPE_ACCOUNT_LOCKED.equals(type.getAsString())) {
                    return new OpAccountLockedException(cause);
                }
                return forbidden;
            }
            case 404:
                return new OpNotFoundException(cause);
            case 409:
                return new OpConflictException(cause);
            default:
                return new OpUnexpectedException(cause);
        }
    }
}
