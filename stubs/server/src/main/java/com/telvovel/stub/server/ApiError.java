// Part of the stand-in for the store's backend, which can't be had here: an error answer.
package com.telvovel.stub.server;

import com.google.gson.JsonObject;

/**
 * Thrown by handlers; the router answers with {@link #status} and a body of the shape the app
 * maps: {"errors":[{"message":..}],"message":..,"code":status} plus any extra fields.
 */
final class ApiError extends RuntimeException {

    private static final long serialVersionUID = 1L;

    final int status;
    final JsonObject body;

    ApiError(int status, String message) {
        super(message);
        this.status = status;
        this.body = Json.obj("errors", Json.arr(Json.obj("message", message)), "message", message, "code", status);
    }

    ApiError with(String key, Object value) {
        body.add(key, Json.of(value));
        return this;
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, message);
    }

    static ApiError unauthorized(String message) {
        return new ApiError(401, message);
    }

    static ApiError forbidden(String message) {
        return new ApiError(403, message);
    }

    static ApiError notFound(String message) {
        return new ApiError(404, message);
    }

    static ApiError conflict(String message) {
        return new ApiError(409, message);
    }
}
