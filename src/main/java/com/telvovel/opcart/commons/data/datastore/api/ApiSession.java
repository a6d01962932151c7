package com.telvovel.opcart.commons.data.datastore.api;

import com.telvovel.opcart.commons.domain.model.OpSession;

/**
 * A session together with the API built for its base URL.
 */
public class ApiSession<T> {
    public final OpSession session;
    public final T api;

    private ApiSession(OpSession session, T api) {
        this.session = session;
        this.api = api;
    }

    public static <T> ApiSession<T> create(OpSession session, T api) {
        return new ApiSession<>(session, api);
    }
}
