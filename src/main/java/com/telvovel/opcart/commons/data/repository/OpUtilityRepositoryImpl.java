/*
 * Implements the utility repository operations on top of the base API repository: update checks,
 * URL routing detection, info pages, ZIP-code state lookup and address validation, plus a local
 * working-hours check. Each remote call goes through session, which supplies the current session
 * and the OpUtilityApi. The JSON response is turned into a domain object by a mapper, and the call
 * ends with applySchedulers. Some calls add retry or an error fallback, and address validation
 * also routes its result through the account repository. The three private mapper classes only
 * parse JSON and refuse conversion back to JSON.
 */
package com.telvovel.opcart.commons.data.repository;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.utility.InfoPageJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpInfoPage;
import com.telvovel.opcart.commons.domain.model.config.WorkingHours;
import com.telvovel.opcart.commons.domain.model.utilities.ApplicationUpdate;
import com.telvovel.opcart.commons.domain.net.OpUtilityApi;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpUtilityRepository;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.models.RoutingDetect;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.autocomplete.ZipCode;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;

import rx.Observable;

public class OpUtilityRepositoryImpl extends OpBaseApiRepository<OpUtilityApi> implements OpUtilityRepository {

    private final OpAccountRepository mAccountRepository;
    private final AddressJsonMapper mAddressMapper;
    private final InfoPageJsonMapper mInfoPageJsonMapper;

    @Inject
    public OpUtilityRepositoryImpl(OpSessionRepository sessionRepository, OpAccountRepository accountRepository, OpApiDataStore<OpUtilityApi> apiDataStore, AddressJsonMapper addressMapper, InfoPageJsonMapper infoPageJsonMapper) {
        super(sessionRepository, apiDataStore);
        mAccountRepository = accountRepository;
        mAddressMapper = addressMapper;
        mInfoPageJsonMapper = infoPageJsonMapper;
    }

    /**
     * Reports the strongest update requirement for the given package and version. A failed request
     * is not propagated: the error is replaced by an empty JsonObject, which still goes through
     * ApplicationUpdateMapper. onBackpressureLatest keeps only the newest pending item if the
     * subscriber lags.
     */
    @Override
    public Observable<ApplicationUpdate> checkUpdates(String packageId, String versionCode) {
        return this.session((session, api) -> api.checkUpdates(
                session.getApiKey(),
                session.getUserAgent(),
                packageId,
                versionCode))
                .onBackpressureLatest()
                .onErrorResumeNext(throwable -> Observable.just(new JsonObject()))
                .map(new ApplicationUpdateMapper()::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Unlike the other session calls, no API key or user agent is sent here. Failures are retried
     * under RetryWithDelay.defaultRetry before an error reaches the subscriber.
     */
    @Override
    public Observable<RoutingDetect> routingDetect(String url) {
        return this.session((session, api) -> api.getRoutingDetect(url))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(new RoutingDetectJsonMapper()::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Loads the info page identified by slug, retrying failures with the default delay policy, and
     * parses it with the injected InfoPageJsonMapper.
     */
    @Override
    public Observable<OpInfoPage> getInfoPage(String slug) {
        return this.session((session, api) -> api.getInfoPage(session.getApiKey(), session.getUserAgent(), slug))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(mInfoPageJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Reads the current hour in Chicago time, regardless of the device's zone. It compares that
     * hour with the range for today's day type: Sunday, Saturday, or the weekday range for any
     * other day. Each range includes its from hour and excludes its to hour, on whole hours 0 to
     * 23.
     */
    @Override
    public boolean isNowInChicagoWorkTime(WorkingHours workingHours) {
        Calendar chicago = Calendar.getInstance(TimeZone.getTimeZone("America/Chicago"));
        int dayOfWeek = chicago.get(Calendar.DAY_OF_WEEK);
        int hour = chicago.get(Calendar.HOUR_OF_DAY);
        if (dayOfWeek == Calendar.SUNDAY) {
            // Example: with a Sunday range of 10 to 18, 17:59 gives hour 17 and true, while 18:00
            // gives hour 18 and false. A range whose from is not below its to is false for every
            // hour.
            return hour >= workingHours.getSundayFrom() && hour < workingHours.getSundayTo();
        }

        if (dayOfWeek == Calendar.SATURDAY) {
            return hour >= workingHours.getSaturdayFrom() && hour < workingHours.getSaturdayTo();
        }

        // Monday through Friday all land here and share the weekday range.
        return hour >= workingHours.getWeekdaysFrom() && hour < workingHours.getWeekdaysTo();
    }

    /**
     * No retry or error fallback is applied, so request and parsing failures reach the subscriber
     * directly.
     */
    @Override
    public Observable<ZipCode> stateByZipCode(String zipCode) {
        return this.session((session, api) -> api.stateByZipCode(
                session.getApiKey(),
                session.getUserAgent(),
                zipCode))
                .map(new ZipCodeJsonMapper()::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Sends the address fields to the API's validateAddress, maps the JSON to an Address, and
     * hands that stream to the account repository's populateAddress. Schedulers are applied to the
     * stream populateAddress returns, not to the raw API call.
     */
    @Override
    public Observable<Address> validateAddress(String city,
                                               String street1,
                                               String street2,
                                               String zip,
                                               String state) {
        return mAccountRepository.populateAddress(this.session((session, api) -> api.validateAddress(
                city,
                street1,
                street2,
                zip,
                state))
                .map(mAddressMapper::fromJson))
                .compose(applySchedulers());
    }

    /**
     * Reduces an update-check response to one ApplicationUpdate by looking at the type of every
     * entry in the resources array.
     */
    private class ApplicationUpdateMapper extends OpJsonMapper<ApplicationUpdate> {
        private static final String DEPRECATED = "deprecated";
        private static final String PROHIBITED = "prohibited";
        /**
         * Maps each known resource type to its ApplicationUpdate value; it is built once per
         * mapper instance in the initializer and made read-only.
         */
        private final Map<String, ApplicationUpdate> mapping;

        {
            Map<String, ApplicationUpdate> map = new HashMap<>();
            map.put(PROHIBITED, ApplicationUpdate.Required);
            map.put(DEPRECATED, ApplicationUpdate.Recommended);
            mapping = Collections.unmodifiableMap(map);
        }

        @Override
        public ApplicationUpdate fromJson(JsonElement input) {
            assertJsonObject(input);
            JsonArray resources = getJsonArray(input, "resources");
            // An empty array means no update requirement; the loop below would also yield None in
            // that case.
            if (resources.size() == 0) {
                return ApplicationUpdate.None;
            }


            ApplicationUpdate result = ApplicationUpdate.None;
            // Keeps whichever mapped value has the highest enum ordinal, so one entry of a
            // higher-ranked type outweighs any number of lower ones, and entry order does not
            // matter. Each type is expected to be one of the two keys, since the lookup has no
            // default.
            for (JsonElement resource : resources) {
                String type = getString(resource, "type");

                if (result.ordinal() < mapping.get(type).ordinal()) {
                    result = mapping.get(type);
                }
            }

            return result;
        }

        /**
         * Mapping is one-way; serializing an ApplicationUpdate always throws.
         */
        @Override
        public JsonElement toJson(ApplicationUpdate input) {
            throw new UnsupportedOperationException("Should not be used!");
        }
    }

    /**
     * Builds a RoutingDetect from the response's type, identifier and uuid string fields.
     */
    private class RoutingDetectJsonMapper extends OpJsonMapper<RoutingDetect> {
        @Override
        public RoutingDetect fromJson(JsonElement input) {
            assertJsonObject(input);
            RoutingDetect result = new RoutingDetect();
            result.setType(getString(input, "type"));
            // The identifier field is stored as the product URL.
            result.setProductUrl(getString(input, "identifier"));
            result.setUuid(getString(input, "uuid"));
            return result;
        }

        @Override
        public JsonElement toJson(RoutingDetect input) {
            throw new UnsupportedOperationException("Should not be used!");
        }
    }

    private class ZipCodeJsonMapper extends OpJsonMapper<ZipCode> {
        @Override
        public ZipCode fromJson(JsonElement input) {
            assertJsonObject(input);
            // Copies the found flag and the state string into the ZipCode, in that constructor
            // order.
            return new ZipCode(getBoolean(input, "found"), getString(input, "state"));
        }

        /**
         * One-way mapper; serializing a ZipCode always throws.
         */
        @Override
        public JsonElement toJson(ZipCode input) {
            throw new UnsupportedOperationException();
        }
    }
}
