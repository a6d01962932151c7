/*
 * Wraps the backend's communication API as RxJava 1 Observables: push tokens, push subscription
 * state, communication preferences, personal coupons and filling in customer details. Each public
 * method builds its request body when it is called. It then passes a lambda to the inherited
 * session(...) helper, which supplies the session's API key and user agent together with the API
 * instance. The resulting stream usually goes through onBackpressureLatest, is retried by
 * RetryWithDelay.defaultRetry(), and is mapped either to a domain object by an injected JSON
 * mapper or to a plain true. The inherited applySchedulers() is applied last. The mapper fields
 * are filled by field injection and must be set before any mapping stream emits.
 */
package com.telvovel.opcart.commons.data.repository;

import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.communication.preference.CommunicationPreferencesJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.PageJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.PreferenceDetailsJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.SectionJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.SubscriptionJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.WidgetJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communicationpreference.PersonalCouponJsonMapper;
import com.telvovel.opcart.commons.data.mapper.session.OpCartSessionJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.model.communicationpreference.PersonalCoupon;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Channel;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preference;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.PreferenceDetails;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Preferences;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.Subscription;
import com.telvovel.opcart.commons.domain.model.customer.communication.preference.widget.Widget;
import com.telvovel.opcart.commons.domain.net.OpCommunicationApi;
import com.telvovel.opcart.commons.domain.repository.OpCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;

import javax.inject.Inject;

import rx.Observable;

/**
 * Mappers arrive by field injection, while the session repository and the data store go to the
 * base class through the constructor. The write methods map every emitted response to true, so
 * they never emit false. Their failures reach the subscriber as errors once the retries run out.
 */
public class OpCommunicationRepositoryImpl extends OpBaseApiRepository<OpCommunicationApi> implements OpCommunicationRepository {

    @Inject
    CommunicationPreferencesJsonMapper mCommunicationPreferencesMapper;
    @Inject
    SectionJsonMapper mSectionMapper;
    @Inject
    PreferenceDetailsJsonMapper mPreferenceMapper;
    @Inject
    SubscriptionJsonMapper mSubscriptionMapper;
    @Inject
    WidgetJsonMapper mWidgetMapper;
    @Inject
    PersonalCouponJsonMapper mPersonalCouponJsonMapper;
    @Inject
    PageJsonMapper mPageMapper;

    @Inject
    OpCommunicationRepositoryImpl(OpSessionRepository sessionRepository, OpApiDataStore<OpCommunicationApi> dataStore) {
        super(sessionRepository, dataStore);
    }

    /**
     * Registers a device push token. The body carries the token, the platform fixed to "android",
     * and the device brand and model, which are read from android.os.Build when this method is
     * called.
     */
    @Override
    public Observable<Boolean> sendFirstToken(String token) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        JsonObject object = new JsonObject();
        object.addProperty("token", token);
        object.addProperty("platform", "android");
        object.addProperty("device_brand", manufacturer);
        object.addProperty("device_model", model);
        // The response content is ignored and any emitted response becomes true. A failure reaches
        // the subscriber only after the retries from RetryWithDelay.defaultRetry() are spent.
        return session((session, api) -> api.postFirstToken(session.getApiKey(), session.getUserAgent(), object))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());

    }

    /**
     * Builds the same body as sendFirstToken, but around newToken. oldToken is passed to
     * api.updateToken as its own argument, next to that body.
     */
    @Override
    public Observable<Boolean> updateToken(String oldToken, String newToken) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        JsonObject object = new JsonObject();
        object.addProperty("token", newToken);
        object.addProperty("platform", "android");
        object.addProperty("device_brand", manufacturer);
        object.addProperty("device_model", model);
        return session((session, api) -> api.updateToken(session.getApiKey(), session.getUserAgent(), oldToken, object))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> linkToToken(String token) {
        // The body holds only the token, with no platform or device details, unlike sendFirstToken
        // and updateToken.
        JsonObject object = new JsonObject();
        object.addProperty("token", token);
        return session((session, api) -> api.linkToToken(session.getApiKey(), session.getUserAgent(), object))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> subscribeToPush(String token, boolean subscribe) {
        // Reuses the api.updateToken call that updateToken uses, with token as the separate
        // argument. Here the body holds only the is_subscribed flag.
        JsonObject object = new JsonObject();
        object.addProperty("is_subscribed", subscribe);
        return session((session, api) -> api.updateToken(session.getApiKey(), session.getUserAgent(), token, object))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());
    }

    /**
     * Unlike the other methods, errors never reach the subscriber here: once the retries are
     * exhausted, onErrorReturn turns the failure into false.
     */
    @Override
    public Observable<Boolean> isSubscribedToPush(String token) {
        return session((session, api) -> api.getSubscriptionMobilePush(session.getApiKey(), session.getUserAgent(), token))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> {
                    // A null response, a non-object, or an object without a "data" member all
                    // count as not subscribed.
                    if (r == null || !r.isJsonObject() || !r.getAsJsonObject().has("data")) {
                        return false;
                    }
                    // effectiveStatus falls back to "", so a missing field reads as not
                    // subscribed. Only the exact string "subscribed" yields true; for example
                    // "unsubscribed" or "Subscribed" both give false.
                    String s = new OpCartSessionJsonMapper().getString(r.getAsJsonObject().get("data"), "effectiveStatus", "");
                    return s.equals("subscribed");
                })
                .onErrorReturn(r -> false)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Preferences> getPreferences() {
        // The mapper reads the preferences from under the "communication_preferences" key of the
        // response, as in the two variants below.
        return session((session, api) -> api.getCommunicationPreferences(session.getApiKey(), session.getUserAgent()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mCommunicationPreferencesMapper.fromJson(r, "communication_preferences"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<Preferences> getPreferences(String sid, String csrf) {
        // Same as the method above, but sid and csrf are passed to the API explicitly, next to the
        // session's API key and user agent.
        return session((session, api) -> api.getCommunicationPreferences(session.getApiKey(), session.getUserAgent(), sid, csrf))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mCommunicationPreferencesMapper.fromJson(r, "communication_preferences"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<Preferences> getGuestPreferences(String id, String hash) {
        // Guest variant identified by id and hash, with each of the two passed twice to the API
        // call.
        return session((session, api) -> api.getGuestCommunicationPreferences(session.getApiKey(), session.getUserAgent(), id, hash, id, hash))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mCommunicationPreferencesMapper.fromJson(r, "communication_preferences"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<Pair<String, Boolean>> getSubscriptionStatus() {
        return session((session, api) -> api.getSubscriptionStatus(session.getApiKey(), session.getUserAgent()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(response -> {
                    try {
                        // Example: {"data":{"is_verified":true,"status":"active"}} gives
                        // ("active", true). If "data" or a field is missing, get returns null and
                        // the next call throws NullPointerException. A member of the wrong JSON
                        // shape throws IllegalStateException. These caught exceptions become ("",
                        // false) rather than an error.
                        JsonObject data = response.getAsJsonObject()
                                .get("data").getAsJsonObject();
                        Boolean isVerified = data.get("is_verified").getAsBoolean();
                        String status = data.get("status").getAsString();
                        return new Pair<>(status, isVerified);
                    } catch (ClassCastException | IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                        return new Pair<>("", false);
                    }
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> resubscribe() {
        // Sends an empty JSON object as the body, and maps any response to true.
        return session((session, api) -> api.resubscribe(session.getApiKey(), session.getUserAgent(), new JsonObject()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<PreferenceDetails> getSectionDetails(Preference section) {
        // Requests one preference section by its slug value. section and its slug must be
        // non-null, because they are dereferenced inside the lambda when the request is built.
        return session((session, api) -> api.getCommunicationPreferenceChild(session.getApiKey(), session.getUserAgent(),
                section.getSlug().getValue()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mPreferenceMapper.fromJson(r, "communication_preferences"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<PreferenceDetails> getSectionDetailsGuest(Preference section, String id, String hash) {
        // Guest form of getSectionDetails: the section is still chosen by its slug, and id and
        // hash replace the signed-in session's identity.
        return session((session, api) -> api.getGuestCommunicationPreferenceChild(session.getApiKey(), session.getUserAgent(), id, hash,
                section.getSlug().getValue()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mPreferenceMapper.fromJson(r, "communication_preferences"))
                .compose(applySchedulers());
    }

    /**
     * Emits the new delivery periodicity text. It reads the "delivery_periodicity" object from the
     * response and looks it up by the preference slug; for example, slug "newsletter" reads
     * delivery_periodicity.newsletter.
     */
    @Override
    public Observable<CharSequence> updatePreference(Subscription subscription, Preference preference, Channel channel, Widget widget) {
        // The widget's JSON form becomes the request body, and an empty object is used when the
        // mapper returns null. This work runs at call time, before any request exists.
        JsonElement element = mWidgetMapper.toJson(widget);
        JsonObject object;
        if (element == null) {
            object = new JsonObject();
        } else {
            object = element.getAsJsonObject();
        }
        // The channel's hash is always set, replacing any "hash" member the widget JSON already
        // had.
        object.addProperty("hash", channel.getHash());
        JsonObject finalObject = object;
        // The subscription's id and hash choose which subscription record the request updates.
        return session((session, api) -> api.updateSubscription(session.getApiKey(), session.getUserAgent(), subscription.getId(),
                subscription.getHash(), finalObject))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> mWidgetMapper.getString(mWidgetMapper.getJsonObject(r, "delivery_periodicity"), preference.getSlug().getValue()))
                .compose(applySchedulers());
    }

    @Override
    public Observable<PersonalCoupon> getPersonalCoupon(String id, String hash) {
        // Both request variants are built inside the session lambda, so both get the session's API
        // key and user agent. Retry, mapping and schedulers are applied to the inner stream, not
        // after session(...).
        return session((session, api) -> {
            Observable<JsonElement> jsonElementObservable = api.getPersonalCoupon(session.getApiKey(),
                            session.getUserAgent(), id, hash);
            // TextUtils.isEmpty is true for null as well as "". If either id or hash is missing,
            // the request without them replaces the one built above; for example, id "42" with
            // hash "" uses the request without id and hash.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(hash)) {
                jsonElementObservable = api.getPersonalCoupon(session.getApiKey(),
                        session.getUserAgent());
            }
            return jsonElementObservable.onBackpressureLatest()
                    .retryWhen(RetryWithDelay.defaultRetry())
                    .map(r -> mPersonalCouponJsonMapper.fromJson(r, "personal_data_coupon"))
                    .compose(applySchedulers());
        });
    }

    @Override
    public Observable<Boolean> fillEmptyCustomer(String id, String hash,
                                                 String firstName, String lastName, Timezone timezone) {
        // The body holds id, hash, first_name, last_name and timezone. timezone must be non-null,
        // because getTimezone() runs here, before the Observable is created.
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        object.addProperty("hash", hash);
        object.addProperty("first_name", firstName);
        object.addProperty("last_name", lastName);
        object.addProperty("timezone", timezone.getTimezone());
        // Any successful response maps to true. Retries use the same default policy as the other
        // calls.
        return session((session, api) -> api.fillEmptyCustomer(session.getApiKey(), session.getUserAgent(), object))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(r -> true)
                .compose(applySchedulers());
    }
}
