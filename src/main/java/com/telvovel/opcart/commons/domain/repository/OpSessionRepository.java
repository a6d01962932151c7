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
     * Full registration; birthday, month and year are separate boxed Integers that may be null.
     */
    Observable<OpSession> register(final String firstName, final String lastName, final String email,
                                                final String password, final String confirmPassword, final String company,
                                                final Country country, final Timezone timezone,
                                                final Integer birthday, final Integer birthMonth, final Integer birthYear,
                                                final boolean sendToEmail);
    /**
     * Short registration overload with only a name and email plus two flags.
     */
    Observable<OpSession> register(final String firstName, final String lastName, final String email,
                                   final boolean sendToEmail, final boolean trackGoogleAnalytics);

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
     * Second factor step: pairs the email code and the auth code with the token from the first
     * step.
     */
    Observable<OpSession> login2FA(String email, String emailCode, String authCode, String token);

    Observable<String> resendCode(String email);

    Observable<OpSession> impersonate(String token);

    /**
     * Returns the current session or creates one.
     */
    Observable<OpSession> obtain();
}
