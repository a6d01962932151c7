/*
 * Declares push-notification and communication-preference calls as RxJava Observables. Several
 * calls take an id and hash pair in place of other customer data: getSectionDetailsGuest,
 * getPersonalCoupon, fillEmptyCustomer and getGuestPreferences. Token calls cover sending a first
 * token, linking to a token, and replacing an old token with the current one.
 */
package com.telvovel.opcart.commons.domain.repository;

import android.util.Pair;

import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Subscription;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import rx.Observable;

public interface OpCommunicationRepository {

    /**
     * Sends the Firebase token together with whether push permission was granted.
     */
    Observable<Boolean> subscribeToPush(final String firebaseToken, final boolean pushGranted);

    /**
     * The android.util.Pair exposes its String and Boolean as the public fields first and second.
     */
    Observable<Pair<String, Boolean>> getSubscriptionStatus();

    Observable<Preferences> getPreferences();

    Observable<PreferenceDetails> getSectionDetails(final Preference preference);

    /**
     * Guest variant: identified by id and hash in place of a signed-in customer.
     */
    Observable<PreferenceDetails> getSectionDetailsGuest(// doesn't requires customer data
                                                         final Preference preference,
                                                         final String id,
                                                         final String hash);

    /**
     * Takes the subscription, preference, channel and widget together and emits a CharSequence.
     */
    Observable<CharSequence> updatePreference(final Subscription subscription, final Preference preference,
                                     final Channel channel, final Widget widget);

    Observable<PersonalCoupon> getPersonalCoupon(final String id, final String hash);

    Observable<Boolean> fillEmptyCustomer(final String id, final String hash,
                                          final String firstName, final String lastName, final Timezone timezone);

    /**
     * Takes the old token first and the current one second; both are Strings, so swapped arguments
     * still compile.
     */
    Observable<Boolean> updateToken(String oldToken, String currentToken);

    Observable<Boolean> linkToToken(String FCMToken);

    Observable<Boolean> sendFirstToken(String FCMToken);

    /**
     * Checks by device key and emits a Boolean.
     */
    Observable<Boolean> isSubscribedToPush(String device_key);

    Observable<Preferences> getGuestPreferences(final String id, final String hash);

    Observable<Boolean> resubscribe();

    /**
     * Overload that takes an explicit sid and csrf instead of the session's own values.
     */
    Observable<Preferences> getPreferences(String sid, String csrf);
}
