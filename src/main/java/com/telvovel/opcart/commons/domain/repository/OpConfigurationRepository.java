/*
 * Declares the remote configuration reads of the Java layer, each as an rx Observable. reload
 * refreshes the values the other reads return. The typed reads give working hours, named strings
 * and booleans, notification channels and the crash-reporting feature.
 */
package com.telvovel.opcart.commons.domain.repository;

import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.domain.model.failograph.FailographFeature;
import com.telvovel.opcart.commons.domain.model.notification.Channel;

import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Remote configuration of the app (feature switches, texts, working hours, notification channels,
 * crash reporting).
 */
public interface OpConfigurationRepository {
    /**
     * Emits a Boolean for the outcome of the refresh.
     */
    Observable<Boolean> reload();

    Observable<WorkingHours> workingHours();

    Observable<String> getRemoteConfig(String name);

    Observable<Boolean> getBoolConfig(String name);

    /**
     * Takes the fallback used when the named flag has no value.
     */
    Observable<Boolean> getBoolConfig(String name, boolean defaultValue);

    /**
     * Reads several flags in one emission, as a map keyed by the names passed in.
     */
    Observable<Map<String, Boolean>> getBoolConfigs(String... names);

    Observable<List<Channel>> getNotificationChannels();

    Observable<FailographFeature> getFailographFeature();
}
