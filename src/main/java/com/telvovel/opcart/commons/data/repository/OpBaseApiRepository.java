/*
 * Runs API requests for repositories by pairing the current session with an API instance created
 * for that session's base URL, then passing both to an ApiRequest callback. customerSession uses
 * the customer session as it is. session uses the general session and, after an unauthorized
 * error, refreshes the guest API key and repeats the request once. Within every request, an
 * unauthorized reply resets the stored session before the error is passed on, and unexpected
 * errors are recorded in Crashlytics.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telvovel.opcart.commons.data.datastore.api.ApiRequest;
import com.telvovel.opcart.commons.data.datastore.api.ApiSession;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.exception.api.OpUnexpectedException;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import rx.Observable;

/**
 * Base repository with session management support for API repositories.
 */

public class OpBaseApiRepository<T> extends OpBaseRepository {

    /**
     * Supplies sessions, and is asked to update, invalidate or clear them after unauthorized
     * replies.
     */
    private final OpSessionRepository sessionRepository;
    /**
     * Creates the typed API instance for a given base URL.
     */
    private final OpApiDataStore<T> apiDataStore;

    public OpBaseApiRepository(OpSessionRepository sessionRepository,
                               OpApiDataStore<T> apiDataStore) {
        this.sessionRepository = sessionRepository;
        this.apiDataStore = apiDataStore;
    }

    /**
     * The reset inside apiRequest runs first, so by the time this handler sees the unauthorized
     * error, the stored session has already been cleared or invalidated. The repeated request is
     * not wrapped again, so a second unauthorized error reaches the caller.
     */
    protected <R> Observable<R> session(ApiRequest<R, T> apiRequest) {
        return apiRequest(apiRequest, sessionRepository.session()
        ).onErrorResumeNext(e -> {
                    if (e instanceof OpUnauthorizedException) {
                /* If exception is OpUnauthorizedException update guest token and re-try */
                        return apiRequest(apiRequest, sessionRepository
                                .updateGuestApiKey(null)
                                .flatMap(session -> sessionRepository.session()));
                    }
                    return Observable.error(e);
                }
        );
    }

    /**
     * There is no guest key refresh or repeat here: an unauthorized reply resets the session
     * inside apiRequest, and the error then reaches the caller.
     */
    protected <R> Observable<R> customerSession(ApiRequest<R, T> apiRequest) {
        return apiRequest(apiRequest, sessionRepository.customerSession());
    }

    protected <R> Observable<R> apiRequest(ApiRequest<R, T> apiRequest,
                                            Observable<OpSession> session) {
        // zip pairs each session with an API built from its base URL; the two zipped streams
        // subscribe to the session observable separately and are paired by position.
        return Observable
                .zip(session, session.map(s -> apiDataStore.createApi(s.getBaseApiUrl())),
                        ApiSession::create)
                .flatMap(apiSession -> {
                    return apiRequest.call(apiSession.session, apiSession.api)
                            .onErrorResumeNext(throwable -> {
                                // After an unauthorized reply, a customer session is invalidated
                                // and a guest session is cleared. The stream then emits the
                                // original error.
                                if (throwable instanceof OpUnauthorizedException) {
                            /* If api return unauthorized, reset the stored session */
                                    return sessionRepository.session()
                                            .flatMap(s -> {
                                                // A customer API key on the current session marks it
                                                // as a customer session.
                                                if (s.getCustomerApiKey() != null) {
                                            /* If it was a customer invalidate the session */
                                                    return sessionRepository.invalidateSession()
                                                            .flatMap(s1 -> Observable.<R>error(throwable));
                                                } else {
                                            /* If it was a guest clear the session */
                                                    return sessionRepository.clearSession()
                                                            .flatMap(s1 -> Observable.<R>error(throwable));
                                                }
                                            });
                                }
                                // Errors other than unauthorized pass through unchanged.
                                return Observable.error(throwable);
                            })
                            .doOnError((e) -> {
                        /* log unexpected errors to Crashlytics */
                                if (e instanceof OpUnexpectedException) {
                                    // Recording happens only as a side effect; the stream still
                                    // fails with the same error.
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            });
                });
    }

}
