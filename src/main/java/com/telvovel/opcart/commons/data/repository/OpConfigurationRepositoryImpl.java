/*
 * Reads feature flags and settings from Firebase Remote Config and exposes them as RxJava 1
 * Observables built with Observable.create, so every subscription starts its own fetch. Most
 * methods go through fetch(), which runs fetchAndActivate and, on success, also copies two text
 * values into StaticRemoteConfig. Boolean flags can be forced from SharedPrefsDataStore:
 * overrideConfigNeeded decides whether a name is overridden, and overrideConfig supplies its
 * value. A failed fetch mostly falls back to a default value instead of an error; workingHours is
 * the exception.
 */
package com.telvovel.opcart.commons.data.repository;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.domain.model.failograph.FailographFeature;
import com.telvovel.opcart.commons.domain.model.notification.Channel;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.utility.StaticRemoteConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class OpConfigurationRepositoryImpl implements OpConfigurationRepository {
    private static final String TAG = OpConfigurationRepositoryImpl.class.getSimpleName();
    /**
     * Cache expiration, in seconds, for FirebaseRemoteConfig.fetch(long). Only getBoolConfig(name,
     * defaultValue) uses it.
     */
    private static final long CACHE_EXPIRATION = 3600;

    private FirebaseRemoteConfig firebaseRemoteConfig;

    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;

    @Inject
    public OpConfigurationRepositoryImpl(FirebaseRemoteConfig remoteConfig) {
        firebaseRemoteConfig = remoteConfig;
    }

    @Override
    public Observable<Boolean> reload() {
        // Emits whether the fetch-and-activate task succeeded, then completes. A failed fetch
        // yields false, not an error.
        return Observable.create((Subscriber<? super Boolean> r) ->
                fetch().addOnCompleteListener(task -> {
                    r.onNext(task.isSuccessful());
                    r.onCompleted();
                })).onBackpressureLatest();
    }

    @Override
    public Observable<WorkingHours> workingHours() {
        // On success, WorkingHours is built from the freshly activated config. On failure the
        // exception goes to onError, so unlike the other methods, subscribers must handle errors
        // here.
        return Observable.create((Subscriber<? super WorkingHours> r) ->
                        fetch()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        r.onNext(new WorkingHours(firebaseRemoteConfig));
                                    } else {
                                        Log.e(TAG, "Working hours retrieval failed", task.getException());
                                        r.onError(task.getException());
                                    }
                                    r.onCompleted();
                                })
                                .addOnFailureListener(e -> {
                                    Log.e(TAG, "Working hours retrieval failed", e);
                                    r.onError(e);
                                })
        ).onBackpressureLatest();
    }

    @Override
    public Observable<String> getRemoteConfig(String name) {
        return Observable.create((Subscriber<? super String> r) ->
                        fetch()
                                .addOnCompleteListener(task -> {
                                    if (task.isSuccessful()) {
                                        // Reads the named string after a successful fetch. A
                                        // failed task and the failure callback both emit "" rather
                                        // than an error.
                                        String config = firebaseRemoteConfig.getString(name);
                                        r.onNext(config);
                                    } else {
                                        r.onNext("");
                                    }
                                    r.onCompleted();
                                })
                                .addOnFailureListener(e -> {
                                    r.onNext("");
                                    r.onCompleted();
                                })
        ).onBackpressureLatest();
    }

    @Override
    public Observable<Boolean> getBoolConfig(String name) {
        // The override is checked when this method is called, not when it is subscribed.
        // Observable.just then returns the stored value without contacting Remote Config. Example:
        // "feature_rma" with PREF_SHOULD_OVERRIDE_RMA true and PREF_RMA false emits false.
        if (overrideConfigNeeded(name)) {
            return Observable.just(overrideConfig(name));
        } else {
            return Observable.create((Subscriber<? super Boolean> r) ->
                    fetch()
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Boolean bool = firebaseRemoteConfig.getBoolean(name);
                                    r.onNext(bool);
                                } else {
                                    // A failed fetch reads as the flag being off.
                                    r.onNext(false);
                                }
                                r.onCompleted();
                            })).onBackpressureLatest();
        }
    }

    @Override
    public Observable<Boolean> getBoolConfig(String name, boolean defaultValue) {
        if (overrideConfigNeeded(name)) {
            return Observable.just(overrideConfig(name));
        } else {
            return Observable.create((Subscriber<? super Boolean> r) ->
                    firebaseRemoteConfig.fetch(CACHE_EXPIRATION)
                            .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    Boolean bool = firebaseRemoteConfig.getBoolean(name);
                                    r.onNext(bool);
                                } else {
                                    // defaultValue applies only when the fetch fails. After a
                                    // successful fetch, a key absent from the config yields
                                    // Firebase's own boolean default, false.
                                    r.onNext(defaultValue);
                                }
                                r.onCompleted();
                            })).onBackpressureLatest();
        }
    }

    @Override
    public Observable<Map<String, Boolean>> getBoolConfigs(String... names) {
        return Observable.create((Subscriber<? super Map<String, Boolean>> r) ->
                fetch()
                        .addOnCompleteListener(task -> {
                            // Overrides are applied only when the fetch succeeds. On failure the
                            // map is emitted empty, so callers must treat a missing key as
                            // unknown. Duplicate names collapse into a single entry.
                            Map<String, Boolean> configs = new HashMap<>();
                            if (task.isSuccessful()) {
                                for (String key : names) {
                                    if (overrideConfigNeeded(key)) {
                                        configs.put(key, overrideConfig(key));
                                    } else {
                                        configs.put(key, firebaseRemoteConfig.getBoolean(key));
                                    }
                                }
                            }
                            r.onNext(configs);
                            r.onCompleted();
                        })
        ).onBackpressureLatest();
    }

    @Override
    public Observable<List<Channel>> getNotificationChannels() {
        return Observable.create(
                (Subscriber<? super List<Channel>> r) ->
                        fetch().addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // The "notification_channels" value must parse as a JSON array of
                                // objects with channel_id, channel_name and channel_description.
                                // Empty text or a failed fetch emits an empty list instead.
                                String channelText = firebaseRemoteConfig.getString("notification_channels");
                                if (!TextUtils.isEmpty(channelText)) {
                                    JsonElement el = new JsonParser().parse(channelText);
                                    JsonArray array = el.getAsJsonArray();
                                    List<Channel> channels = new NotificationChannelJsonMapper().collectionFromJson(array);
                                    r.onNext(channels);
                                } else {
                                    r.onNext(Collections.emptyList());
                                }
                            } else {
                                r.onNext(Collections.emptyList());
                            }
                            r.onCompleted();
                        })
        ).onBackpressureLatest();
    }

    @Override
    public Observable<FailographFeature> getFailographFeature() {
        return Observable.create((Subscriber<? super FailographFeature> r) ->
                fetch()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                // The reporting type text is resolved through
                                // FailographFeature.Type.lookup, and the threshold and interval
                                // are read as longs. On a failed fetch, FailographFeature.DEFAULT
                                // is emitted instead.
                                String logType = firebaseRemoteConfig.getString("failograph_reporting_type");
                                FailographFeature.Type type = FailographFeature.Type.lookup(logType);
                                boolean enabled = firebaseRemoteConfig.getBoolean("failograph_reporting_enabled");
                                long crashThreshold = firebaseRemoteConfig.getLong("failograph_crash_threshold");
                                long timeInterval = firebaseRemoteConfig.getLong("failograph_crash_time_interval");
                                r.onNext(new FailographFeature(type, enabled, crashThreshold, timeInterval));
                            } else {
                                r.onNext(FailographFeature.DEFAULT);
                            }
                            r.onCompleted();
                        })
        ).onBackpressureLatest();
    }

    /**
     * There are two override styles. For order cancellation, popular items, RMA and 2FA, a
     * separate PREF_SHOULD_OVERRIDE_* flag switches the override on. For invite and the two PayPal
     * flags, the mere presence of the key in shared prefs does. Names not listed here are never
     * overridden.
     */
    private boolean overrideConfigNeeded(String name) {
        switch (name) {
            case "feature_order_cancellation":
                return mSharedPrefsDataStore.getBoolean("PREF_SHOULD_OVERRIDE_ORDER_CANCELLATION",
                        false);
            case "feature_popular_items":
                return mSharedPrefsDataStore.getBoolean("PREF_SHOULD_OVERRIDE_POPULAR_ITEMS",
                        false);
            case "feature_invite":
                return mSharedPrefsDataStore.hasKey("feature_invite");
            case "feature_rma":
                return mSharedPrefsDataStore.getBoolean("PREF_SHOULD_OVERRIDE_RMA",
                        false);
            case "feature_product_page_paypal":
                return mSharedPrefsDataStore.hasKey("feature_product_page_paypal");
            case "feature_braintree_paypal":
                return mSharedPrefsDataStore.hasKey("feature_braintree_paypal");
            case "feature_2fa":
                return mSharedPrefsDataStore.getBoolean("PREF_SHOULD_OVERRIDE_2FA",
                        false);
            default:
                return false;
        }
    }

    /**
     * Supplies the override value, with false when the stored value is missing. Its cases must
     * match overrideConfigNeeded, because a name missing here would be forced to false.
     */
    private boolean overrideConfig(String name) {
        switch (name) {
            case "feature_order_cancellation":
                return mSharedPrefsDataStore.getBoolean("PREF_ORDER_CANCELLATION",
                        false);
            case "feature_popular_items":
                return mSharedPrefsDataStore.getBoolean("PREF_POPULAR_ITEMS_VALUE",
                        false);
            case "feature_product_page_paypal":
                return mSharedPrefsDataStore.getBoolean("feature_product_page_paypal",
                        false);
            case "feature_braintree_paypal":
                return mSharedPrefsDataStore.getBoolean("feature_braintree_paypal",
                        false);
            case "feature_rma":
                return mSharedPrefsDataStore.getBoolean("PREF_RMA", false);
            case "feature_invite":
                return mSharedPrefsDataStore.getBoolean("feature_invite", false);
            case "feature_2fa":
                return mSharedPrefsDataStore.getBoolean("PREF_2FA", false);
            default:
                return false;
        }
    }

    private Task<Boolean> fetch() {
        // fetchAndActivate makes the fetched values visible to the getters, and this listener
        // refreshes StaticRemoteConfig on success. Callers attach their own listeners to the same
        // returned task.
        Task<Boolean> task = firebaseRemoteConfig.fetchAndActivate();
        task.addOnCompleteListener(r -> {
            if (r.isSuccessful()) {
                updateStaticConfigs();
            }
        });
        return task;
    }

    private void updateStaticConfigs() {
        // Copies the instant rebate and subscribers bonus texts into static fields, where code
        // without a reference to this repository can read them.
        StaticRemoteConfig.setInstantRebateText(firebaseRemoteConfig.getString("instant_rebate_text"));
        StaticRemoteConfig.setSubscribersBonus(firebaseRemoteConfig.getString("subscribers_bonus_text"));
    }

    /**
     * Read-only mapper that turns each channel JSON object into a Channel. toJson always throws.
     */
    private static class NotificationChannelJsonMapper extends OpJsonMapper<Channel> {

        @Override
        public Channel fromJson(JsonElement json) {
            Channel channel = new Channel();
            channel.setChannelId(getString(json, "channel_id"));
            channel.setChannelName(getString(json, "channel_name"));
            channel.setChannelDescription(getString(json, "channel_description"));
            return channel;
        }

        @Override
        public JsonElement toJson(Channel from) {
            throw new UnsupportedOperationException("Should not be used");
        }
    }
}
