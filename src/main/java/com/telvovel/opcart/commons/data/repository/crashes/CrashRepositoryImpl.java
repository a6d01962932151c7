/*
 * Decides from the failograph feature whether and how to report a list of crashes. send uses one
 * feature value and then emits one of three results: true with nothing sent, false with nothing
 * sent, or true after every crash went out in order. toJson builds each report body from the crash
 * and the package name.
 */
package com.telvovel.opcart.commons.data.repository.crashes;

import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.domain.entity.Crash;
import com.telvovel.opcart.commons.domain.model.failograph.FailographFeature;
import com.telvovel.opcart.commons.domain.net.OpUtilityApi;
import com.telvovel.opcart.commons.domain.repository.OpConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.crash.CrashRepository;

import java.util.List;

import rx.Observable;

/**
 * Sends crashes to the store's crash-reports endpoint as the failograph settings say: not at all
 * when reporting is off or the settings are not valid; each crash for type error; for type
 * warning, only once at least threshold crashes were recorded. Crashes that are not to be reported
 * count as dealt with.
 */
public class CrashRepositoryImpl implements CrashRepository {

    private final String packageName;
    private final OpUtilityApi utilityApi;
    private final OpConfigurationRepository configurationRepository;

    public CrashRepositoryImpl(String packageName,
                               OpUtilityApi utilityApi,
                               OpConfigurationRepository configurationRepository) {
        this.packageName = packageName;
        this.utilityApi = utilityApi;
        this.configurationRepository = configurationRepository;
    }

    @Override
    public Observable<Boolean> send(List<Crash> crashes) {
        return configurationRepository.getFailographFeature()
                .take(1)
                .flatMap(feature -> {
                    // An empty list also counts as done, so nothing is sent and the caller's
                    // delete has nothing to remove.
                    if (crashes.isEmpty() || !feature.isEnabled() || !feature.isValid()) {
                        return Observable.just(true);
                    }
                    // Example: type warning with threshold 5 and 3 crashes emits false, so the
                    // caller keeps them; after two more are recorded, the next send goes out.
                    if (feature.getType() == FailographFeature.Type.Warning
                            && crashes.size() < feature.getThreshold()) {
                        return Observable.just(false);
                    }
                    return Observable.from(crashes)
                            .concatMap(crash -> utilityApi.sendCrash(null, null, toJson(crash)))
                            .toList()
                            .map(sent -> true);
                });
    }

    private JsonObject toJson(Crash crash) {
        JsonObject json = new JsonObject();
        json.addProperty("id", crash.getId());
        // Every report carries the same package name given at construction.
        json.addProperty("packageId", packageName);
        json.addProperty("message", crash.getMessage());
        json.addProperty("exceptionClass", crash.getExceptionClass());
        json.addProperty("throwFileName", crash.getThrowFileName());
        json.addProperty("throwClassName", crash.getThrowClassName());
        json.addProperty("throwMethodName", crash.getThrowMethodName());
        json.addProperty("throwLineNumber", crash.getThrowLineNumber());
        json.addProperty("stacktrace", crash.getStacktrace());
        return json;
    }
}
