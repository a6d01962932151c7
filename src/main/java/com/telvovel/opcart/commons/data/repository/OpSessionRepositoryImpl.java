/*
 * Owns the stored OpSession and the calls that change its keys: fetching a guest key, customer
 * login with or without two-factor auth, registration, impersonation, and purely local update,
 * invalidate and clear. Almost every network call starts from session(), which waits for the first
 * stored session that already has a guest API key. Calls built on it therefore emit nothing until
 * obtain() or an update has stored one. Each login-style call maps the response through
 * sessionKeyMapper, then re-reads the stored session, sets the returned keys on it and writes it
 * back before emitting it. Registration never returns the registration response; it always chains
 * into a login.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.session.OpSessionKeyJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.net.OpSessionApi;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class OpSessionRepositoryImpl extends OpBaseRepository implements OpSessionRepository {

    private final OpSessionApi mSessionApi;
    private final OpSessionDataStore sessionDataStore;
    private final OpSessionKeyJsonMapper sessionKeyMapper;

    @Inject
    public OpSessionRepositoryImpl(OpSessionApi sessionApi,
                                   OpSessionDataStore sessionDataStore,
                                   OpSessionKeyJsonMapper sessionKeyMapper) {
        mSessionApi = sessionApi;
        this.sessionDataStore = sessionDataStore;
        this.sessionKeyMapper = sessionKeyMapper;
    }

    @Override public Observable<OpSession> register(String email,
                                                    String firstname,
                                                    String lastname,
                                                    String password,
                                                    String passwordConfirm,
                                                    String sex,
                                                    Country country,
                                                    Timezone timezone,
                                                    Integer yyyy,
                                                    Integer mm,
                                                    Integer dd,
                                                    boolean isEnable2FA) {
        // Birth date parts go out as dd, mm, yyyy even though they arrive as yyyy, mm, dd, and a
        // null country or timezone is sent as a null id.
        return session()
                .flatMap(session -> mSessionApi.register(
                        session.getDeviceSignature(),
                        session.getUserAgent(),
                        email,
                        firstname,
                        lastname,
                        password,
                        passwordConfirm,
                        sex,
                        country == null ? null : country.getCountryId(),
                        timezone != null ? timezone.getId() : null,
                        dd,
                        mm,
                        yyyy,
                        "short_sign_up"))
                .flatMap(jsonElement -> {
                    // The registration response is discarded. With 2FA the new account logs in
                    // through login2FA with a null token and code; otherwise it gets a plain
                    // customer key.
                    if (isEnable2FA) {
                        return login2FA(email, password, null, null);
                    } else {
                        return customerSession(email, password);
                    }
                })
                .compose(applySchedulers());
    }

    @Override public Observable<OpSession> register(String email, String password, String passwordConfirm, boolean bindCartForDummyCust, boolean isEnabled2FA) {
        // This variant also sends the cart session key and the bind flag as the text "true" or
        // "false".
        return session()
                .flatMap(session -> mSessionApi.register(
                        session.getDeviceSignature(),
                        session.getUserAgent(),
                        session.getCartSessionKey(),
                        email,
                        password,
                        passwordConfirm,
                        "short_sign_up",
                        String.valueOf(bindCartForDummyCust)
                        ))
                .flatMap(jsonElement -> {
                    if (isEnabled2FA) {
                        return login2FA(email, password, null, null);
                    } else {
                        return customerSession(email, password);
                    }
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> session() {
        // The store's stream is filtered to sessions holding a guest key, and only the first match
        // is taken, so the result completes after one item. Backpressure drops surplus items while
        // waiting.
        return sessionDataStore.stream()
                .onBackpressureDrop()
                .filter(s -> s != null && s.getGuestApiKey() != null)
                .take(1)
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> obtain() {
        // This snapshot is read when obtain() is called and supplies only the device signature and
        // user agent. The request is retried by RetryWithDelay.defaultRetry() before any error
        // reaches the caller.
        OpSession session = sessionDataStore.session();
        return mSessionApi.guestApiKey(session.getDeviceSignature(), session.getUserAgent())
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(sessionKeyMapper::fromJson)
                .map(keys -> {
                    // The store is read again when the keys arrive, and the first key becomes the
                    // guest key while the second becomes the 2FA token. Any impersonation flag is
                    // cleared.
                    OpSession storedSession = sessionDataStore.session();
                    storedSession.setGuestApiKey(keys.first);
                    storedSession.setToken2FA(keys.second);
                    storedSession.setImpersonated(false);
                    sessionDataStore.update(storedSession);
                    return storedSession;
                })
                .compose(applySchedulers());
    }

    @Override
    @Deprecated
    public Observable<OpSession> customerSession() {
        return session()
                .flatMap(session -> {
                    // A session without a customer key fails with OpUnauthorizedException instead
                    // of emitting.
                    if (session.getCustomerApiKey() != null) {
                        return Observable.just(session);
                    } else {
                        return Observable.error(new OpUnauthorizedException());
                    }
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> customerSession(String login, String password) {
        return session()
                .flatMap(s -> mSessionApi.customerApiKey(
                        s.getDeviceSignature(),
                        s.getUserAgent(),
                        login,
                        password))
                .map(sessionKeyMapper::fromJson)
                .map(keys -> {
                    // Only the customer key is written here; the 2FA token and the impersonation
                    // flag keep their stored values, unlike in login2FA.
                    OpSession session = sessionDataStore.session();
                    session.setCustomerApiKey(keys.first);
                    sessionDataStore.update(session);
                    return session;
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> login2FA(String login, String password, String token2FA, String otp) {
        return session()
                .flatMap(s -> mSessionApi.login2FA(
                        s.getDeviceSignature(),
                        s.getUserAgent(),
                        login,
                        password,
                        token2FA,
                        otp))
                .map(sessionKeyMapper::fromJson)
                .map(keys -> {
                    // A successful 2FA login replaces the customer key and the 2FA token and
                    // clears impersonation.
                    OpSession session = sessionDataStore.session();
                    session.setCustomerApiKey(keys.first);
                    session.setToken2FA(keys.second);
                    session.setImpersonated(false);
                    sessionDataStore.update(session);
                    return session;
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<String> resendCode(String customerUUID) {
        // An empty JSON object is sent as the body. A response that is not an object, or lacks
        // "message", throws inside map and reaches the subscriber as onError.
        return session().
                flatMap(s -> mSessionApi.resend2FACode(
                    s.getDeviceSignature(),
                    s.getUserAgent(),
                    customerUUID,
                        new JsonObject()
                ))
                .map(e -> e.getAsJsonObject().get("message").getAsString())
                .compose(applySchedulers());
    }

    @Override
    public Observable<String> forgotPassword(String email) {
        // "forgot_password_step1" is sent with the email, and the reply's "message" text is the
        // result.
        return session()
                .flatMap(s -> mSessionApi.forgotPassword(
                        s.getDeviceSignature(),
                        s.getUserAgent(),
                        email,
                        "forgot_password_step1"))
                .map(new ForgotPasswordFeedbackJsonMapper()::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> update(OpSession session) {
        // The write happens on subscription, not when update() is called, so an unsubscribed
        // result stores nothing.
        return Observable
                .create((Observable.OnSubscribe<OpSession>) subscriber -> {
                    sessionDataStore.update(session);
                    subscriber.onNext(session);
                    subscriber.onCompleted();
                })
                .onBackpressureLatest()
                .compose(applySchedulers());
    }

    @Override
    @Deprecated
    public Observable<OpSession> updateGuestApiKey(String guestApiKey) {
        // Observable.just reads the stored session immediately when this method is called, while
        // the write through update only happens once the result is subscribed.
        return Observable
                .just(sessionDataStore.session())
                .map(session -> {
                    session.setGuestApiKey(guestApiKey);
                    session.setImpersonated(false);
                    return session;
                })
                .flatMap(this::update)
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> invalidateSession() {
        return Observable
            .create(new Observable.OnSubscribe<OpSession>() {
                @Override
                public void call(Subscriber<? super OpSession> subscriber) {
                    // The session emitted is whatever the store returns after invalidation, not
                    // the one held before.
                    sessionDataStore.invalidate();
                    subscriber.onNext(sessionDataStore.session());
                    subscriber.onCompleted();
                }
            })
            .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> impersonate(String adminToken) {
        return session()
                .flatMap(s -> mSessionApi.impersonation(
                        s.getDeviceSignature(),
                        s.getUserAgent(),
                        adminToken))
                .map(sessionKeyMapper::fromJson)
                .map(keys -> {
                    // An impersonation key replaces the customer key and sets the impersonated
                    // flag; the guest key and 2FA token are left as stored.
                    OpSession session = sessionDataStore.session();
                    session.setCustomerApiKey(keys.first);
                    session.setImpersonated(true);
                    sessionDataStore.update(session);
                    return session;
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<OpSession> clearSession() {
        return Observable
                .create((Observable.OnSubscribe<OpSession>) s -> {
                    // As with invalidate, the emitted session is the one the store returns after
                    // clearing.
                    sessionDataStore.clear();
                    s.onNext(sessionDataStore.session());
                    s.onCompleted();
                })
                .compose(applySchedulers());
    }

    /**
     * This mapper is read-only: it extracts the "message" string from a forgot-password response,
     * and serialising throws.
     */
    private static class ForgotPasswordFeedbackJsonMapper extends OpJsonMapper<String> {
        @Override public String fromJson(JsonElement element) {
            assertJsonObject(element);
            return getString(element, "message");
        }

        @Override public JsonElement toJson(String value) {
            throw new UnsupportedOperationException();
        }
    }
}
