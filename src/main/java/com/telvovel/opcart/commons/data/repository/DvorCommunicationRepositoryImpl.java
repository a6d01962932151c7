/*
 * Puts the communication API behind the repository interface. Each method runs its call through
 * the inherited session helper, which gives the lambda a session and the API. The call passes the
 * session's API key and user agent (modifyPreference excepted), then maps the reply to domain
 * objects or a plain result and applies the shared schedulers. The token methods describe the
 * device and retry with a delay.
 */
package com.telvovel.opcart.commons.data.repository;

import android.os.Build;

import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.communication.preference.DvorAvailableProductJsonMapper;
import com.telvovel.opcart.commons.data.mapper.communication.preference.DvorCommunicationPreferencesJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorAvailableProduct;
import com.telvovel.opcart.commons.domain.model.communicationpreference.DvorCommunicationPreference;
import com.telvovel.opcart.commons.domain.net.DvorCommunicationApi;
import com.telvovel.opcart.commons.domain.repository.DvorCommunicationRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class DvorCommunicationRepositoryImpl extends OpBaseApiRepository<DvorCommunicationApi> implements DvorCommunicationRepository {

    /**
     * The product mapper reads availability lists, while the preferences mapper both reads the
     * preference list and writes one preference for modifyPreference.
     */
    private DvorAvailableProductJsonMapper productJsonMapper;
    private DvorCommunicationPreferencesJsonMapper preferencesJsonMapper;

    @Inject
    DvorCommunicationRepositoryImpl(OpSessionRepository sessionRepository
            ,OpApiDataStore<DvorCommunicationApi> apiDataStore
            ,DvorAvailableProductJsonMapper productJsonMapper
            ,DvorCommunicationPreferencesJsonMapper preferencesJsonMapper){
        super(sessionRepository, apiDataStore);
        this.productJsonMapper = productJsonMapper;
        this.preferencesJsonMapper = preferencesJsonMapper;
    }

    @Override
    public Observable<List<DvorCommunicationPreference>> getCommunicationPreferences() {
        return session( (session, api) ->
                api.getCommunicationPreferences(session.getApiKey(), session.getUserAgent())
        )
                .map(jsonElement -> preferencesJsonMapper.fromJson(jsonElement,"communication_preferences"))
                .compose(applySchedulers());
    }

    @Override
    public Observable<List<DvorAvailableProduct>> getProductAvailability() {
        return session( (session, api) ->
                api.getProductAvailability(session.getApiKey(), session.getUserAgent())
                        .map(jsonElement -> productJsonMapper.collectionFromJson(jsonElement,"notifications"))
                        .compose(applySchedulers())
        );
    }

    @Override
    public Observable<Void> removeProductAvailability(String availableProductId) {
        return session( (session, api) ->
                api.removeProductAvailability(session.getApiKey(), session.getUserAgent(), availableProductId)
        )
                .map( element -> (Void)null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> modifyPreference(DvorCommunicationPreference communicationPreference) {
        return session( (session, api) ->
                api.modifyWidget(
                        String.valueOf(communicationPreference.getSubscriptionId()),
                        communicationPreference.getSubscriptionHash(),
                        preferencesJsonMapper.toJson(communicationPreference)
                    )
                .map( element -> true)
                .compose(applySchedulers())

        );
    }

    @Override
    public Observable<Boolean> sendFirstToken(String currentToken) {
        // Build.MANUFACTURER and Build.MODEL describe the device the app is running on.
        String deviceBrand = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        JsonObject json = new JsonObject();
        // The body looks like {"token": currentToken, "platform": "android", "device_brand":
        // brand, "device_model": model}. It is built once, outside the lambda, so each retry
        // resends the same object.
        json.addProperty("token",currentToken);
        json.addProperty("platform","android");
        json.addProperty("device_brand",deviceBrand);
        json.addProperty("device_model",deviceModel);

        return session((session, api) ->
                api.postFirstToken( session.getApiKey(), session.getUserAgent(), json)
                )
                        .onBackpressureLatest()
                        .retryWhen(RetryWithDelay.defaultRetry())
                        .map( element -> true)
                        .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> updateToken(String currentToken, String newToken) {
        String deviceBrand = Build.MANUFACTURER;
        String deviceModel = Build.MODEL;
        JsonObject json = new JsonObject();
        // The new token goes in the body, while the current token is passed to updateToken as its
        // own argument.
        json.addProperty("token",newToken);
        json.addProperty("platform","android");
        json.addProperty("device_brand",deviceBrand);
        json.addProperty("device_model",deviceModel);

        return session((session, api) ->
                api.updateToken(session.getApiKey(), session.getUserAgent(),currentToken,json)
                )
                        .onBackpressureLatest()
                        .retryWhen(RetryWithDelay.defaultRetry())
                        .map( element -> true)
                        .compose(applySchedulers());


    }

    @Override
    public Observable<Boolean> linkToToken(String currentToken) {
        // Only the token is sent here, with no platform or device fields, unlike the other two
        // token calls.
        JsonObject json = new JsonObject();
        json.addProperty("token",currentToken);
        return session((session, api) ->
                api.linkToToken(session.getApiKey(), session.getUserAgent(),json)
                )
                        .onBackpressureLatest()
                        .retryWhen(RetryWithDelay.defaultRetry())
                        .map( element -> true)
                        .compose(applySchedulers());
    }


}
