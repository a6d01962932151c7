/*
 * This builds a failed Retrofit call's exception by reading the response body once. Both the
 * message and the stored JSON come from that one read. The public RetrofitError constructor calls
 * readBody first, then delegates to the private constructor. That constructor hands messageOf's
 * text and the original error to RuntimeException. The status-specific subclasses reuse this path
 * unchanged.
 */
package com.telvovel.opcart.commons.domain.exception;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Base of the errors of the Retrofit API layer. Keeps the JSON body of the failed response, when
 * there was one; the message is the first "errors" entry's "message", then a top-level "message",
 * then the Retrofit error's own message.
 */
public class OpException extends RuntimeException {

    private JsonObject jsonResponse;

    public OpException() {
        super();
    }

    public OpException(String message) {
        super(message);
    }

    public OpException(RetrofitError error) {
        // Parsing the body before delegating lets one result feed both super's message and the
        // field, since nothing can run before the super call.
        this(error, readBody(error));
    }

    private OpException(RetrofitError error, JsonObject body) {
        // The RetrofitError becomes the cause, so its details stay reachable through getCause.
        super(messageOf(error, body), error);
        this.jsonResponse = body;
    }

    public JsonObject getJsonResponse() {
        return jsonResponse;
    }

    public void setJsonResponse(JsonObject jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    private static JsonObject readBody(RetrofitError error) {
        Response response = error == null ? null : error.getResponse();
        if (response == null || response.getBody() == null) return null;
        // The try-with-resources closes the body stream even when parsing throws.
        try (InputStream in = response.getBody().in()) {
            JsonElement element = JsonParser.parseReader(new InputStreamReader(in, "UTF-8"));
            // A JSON array or primitive body gives null, just like a missing body.
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String messageOf(RetrofitError error, JsonObject body) {
        if (body != null) {
            JsonElement errors = body.get("errors");
            // An empty errors array falls through to the top-level message. For example,
            // {"errors":[{"message":"Bad zip"}],"message":"Invalid"} gives "Bad zip".
            if (errors != null && errors.isJsonArray() && errors.getAsJsonArray().size() > 0) {
                JsonElement first = errors.getAsJsonArray().get(0);
                if (first.isJsonObject() && first.getAsJsonObject().has("message")
                        && first.getAsJsonObject().get("message").isJsonPrimitive()) {
                    return first.getAsJsonObject().get("message").getAsString();
                }
            }
            JsonElement message = body.get("message");
            if (message != null && message.isJsonPrimitive()) return message.getAsString();
        }
        // This is null when the body yields no message and error is null.
        return error == null ? null : error.getMessage();
    }
}
