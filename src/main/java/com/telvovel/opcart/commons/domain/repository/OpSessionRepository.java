package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import rx.Observable;

/**
 * Session lifecycle contract: guest, registered, two-factor and impersonated sessions all end up
 * as an OpSession.
 */
public interface OpSessionRepository {

    Observable<OpSession> session();

    Observable<OpSession> update(final OpSession session);

    /**
     * Full registration; year, month and day are separate boxed Integers that may be null.
     */
    Observable<OpSession> register(final String email, final String firstname, final String lastname,
                                                final String password, final String passwordConfirm, final String sex,
                                                final Country country, final Timezone timezone,
                                                final Integer yyyy, final Integer mm, final Integer dd,
                                                final boolean isEnable2FA);
    /**
     * Short registration overload with only an email and password plus two flags.
     */
    Observable<OpSession> register(final String email, final String password, final String passwordConfirm,
                                   final boolean bindCartForDummyCust, final boolean isEnabled2FA);

    /**
     * invalidateSession and clearSession both return a session, so callers get the state that
     * follows.
     */
    Observable<OpSession> invalidateSession();

    Observable<OpSession> clearSession();

    /**
     * Kept for existing callers; prefer the overload with credentials below.
     */
    @Deprecated
    Observable<OpSession> customerSession();

    /**
     * Get customer session by provided email/password.
     *
     * @param email email
     * @param password password
     */
    Observable<OpSession> customerSession(final String email, final String password);

    Observable<String> forgotPassword(final String email);

    @Deprecated
    Observable<OpSession> updateGuestApiKey(final String apiKey);

    /**
     * Second factor step: pairs the login and password and the one-time code with the token from
     * the first step.
     */
    Observable<OpSession> login2FA(String login, String password, String token2FA, String otp);

    Observable<String> resendCode(String customerUUID);

    Observable<OpSession> impersonate(String token);

    /**
     * Returns the current session or creates one.
     */
    Observable<OpSession> obtain();
}
