/*
 * Wraps the customer account endpoints of OpCustomerApi in RxJava Observables: each request gets
 * its key and user agent from the OpSession held in OpSessionDataStore, and its JSON or raw
 * Response body is mapped into a domain model. Requests reach the API through one of two private
 * gateways: customerSession refuses to call the API without a customer session and invalidates the
 * stored session on OpUnauthorizedException, while session calls it with whatever session is
 * stored. The Facebook login and register flows write the returned token back into the stored
 * session. Several methods chain or zip streams, for example to add timezone, country or state
 * data from OpStaticRepository, or to run several updates before fetching the customer again.
 */
package com.telvovel.opcart.commons.data.repository;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvovel.opcart.commons.data.datastore.api.ApiRequest;
import com.telvovel.opcart.commons.data.mapper.customer.OpCreditHistoryJsonMapper;
import com.telvovel.opcart.commons.data.mapper.customer.OrderHistoryJsonMapper;
import com.telvovel.opcart.commons.data.mapper.search.OpRecentSearchJsonMapper;
import com.telvovel.opcart.commons.data.repository.response.OpFacebookLoginResponse;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.model.customer.InvitationResponse;
import com.telvovel.opcart.commons.domain.model.search.OpRecentSearch;
import com.telvovel.opcart.commons.domain.net.OpCustomerApi;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.mapper.SubscribeModelMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.AuthorJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.CustomerJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.OrderJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.SubscribeModel;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.customer.OrderHistoryContainer;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Timezone;
import com.telvovel.opcart.commons.legacy.models.review.Author;
import com.telvovel.opcart.commons.legacy.models.review.CustomerAuthor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.functions.Func1;

/**
 * Gets applySchedulers from OpBaseRepository and implements the OpCustomerRepository contract on
 * top of OpCustomerApi.
 */
public class OpCustomerRepositoryImpl extends OpBaseRepository implements OpCustomerRepository {

    /**
     * Supplies the OpSession read at request time, and is also written by the Facebook token
     * handling and invalidated by customerSession, so it is shared, mutable state across all
     * calls.
     */
    private final OpSessionDataStore mSessionDataStore;
    private final OpCustomerApi mCustomerApi;
    private final CustomerJsonMapper customerMapper;
    private final OrderHistoryJsonMapper orderMapper;
    /**
     * Used only to resolve ids returned by the server into Timezone, Country and State objects.
     */
    private final OpStaticRepository staticRepository;
    private final SubscribeModelMapper subscribeModelMapper;
    private final AuthorJsonMapper authorMapper;
    private final OpRecentSearchJsonMapper opRecentSearchJsonMapper;
    private final OpCreditHistoryJsonMapper mCreditHistoryJsonMapper;
    private final OrderJsonMapper orderJsonMapper;

    /**
     * Built by dependency injection; it only stores its collaborators and makes no calls, so no
     * request or session read happens until a method is invoked.
     */
    @Inject OpCustomerRepositoryImpl(OpCustomerApi customerApi,
                                     OpSessionDataStore sessionDataStore,
                                     OpStaticRepository staticRepository,
                                     CustomerJsonMapper customerMapper,
                                     AuthorJsonMapper authorMapper,
                                     OrderHistoryJsonMapper orderMapper,
                                     SubscribeModelMapper subscribeModelMapper,
                                     OpRecentSearchJsonMapper opRecentSearchJsonMapper,
                                     OpCreditHistoryJsonMapper creditHistoryJsonMapper,
                                     OrderJsonMapper orderJsonMapper) {
        mCustomerApi = customerApi;
        mSessionDataStore = sessionDataStore;
        this.staticRepository = staticRepository;
        this.customerMapper = customerMapper;
        this.authorMapper = authorMapper;
        this.orderMapper = orderMapper;
        this.subscribeModelMapper = subscribeModelMapper;
        this.opRecentSearchJsonMapper = opRecentSearchJsonMapper;
        mCreditHistoryJsonMapper = creditHistoryJsonMapper;
        this.orderJsonMapper = orderJsonMapper;
    }

    /**
     * Fetches the customer, retrying with the default delay policy, and maps the response's
     * "customer" object; when the result has a timezone id, the Timezone is looked up and set
     * before the customer is emitted.
     */
    public Observable<Customer> customer() {
        return customerSession((session, api) ->
                api.getCustomer(session.getCustomerApiKey(), session.getUserAgent()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(customerMapping)
                .flatMap(customer -> {
                    // A null customer or a missing timezone id skips the lookup, so the customer
                    // is emitted without a timezone instead of failing.
                    if (customer == null || customer.getTimezoneId() == null) {
                        return Observable.just(customer);
                    }
                    // The same Customer instance is changed and emitted, so it appears only if the
                    // lookup emits; a lookup error ends the whole stream with that error.
                    return staticRepository.timeZone(customer.getTimezoneId())
                            .map(timezone -> {
                                customer.setTimezone(timezone);
                                return customer;
                            });
                })
                .compose(applySchedulers());
    }

    /**
     * Sends only the fields that hold values, so a blank name or an unset birthday part leaves
     * that value unchanged on the server instead of clearing it; null and -1 both mean "not given"
     * for day, month and year.
     */
    public Observable<Customer> updateCustomer(
            Customer customer,
            Integer day,
            Integer month,
            Integer year) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(customer.getFirstName())) {
            params.put("customer[firstName]", customer.getFirstName());
        }
        if (!TextUtils.isEmpty(customer.getLastName())) {
            params.put("customer[lastName]", customer.getLastName());
        }
        if (day != null && day != -1) {
            params.put("customer[birthday][day]", day);
        }
        if (month != null && month != -1) {
            // The month is taken as zero-based and shifted before sending: 0 is sent as 1, 11 as
            // 12.
            params.put("customer[birthday][month]", month + 1);
        }
        if (year != null && year != -1) {
            params.put("customer[birthday][year]", year);
        }
        // Both the Timezone object and its id must be present; a Timezone with a null id is left
        // out.
        if (customer.getTimezone() != null && customer.getTimezone().getId() != null) {
            params.put("customer[timezone]", customer.getTimezone().getId());
        }

        // Unlike customer(), this has no retry and does no timezone lookup; the Customer comes
        // straight from customerMapping.
        return customerSession((session, api) ->
                api.updateCustomer(session.getCustomerApiKey(), session.getUserAgent(), params))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    /**
     * The same email value fills two request arguments, and the fixed type "change_email" is sent
     * with them; the response is mapped back to the updated Customer.
     */
    public Observable<Customer> updateEmail(final String email, final String password) {
        return customerSession((session, api) ->
                api.updateEmail(session.getCustomerApiKey(), session.getUserAgent(),
                        email, email, password, "change_email"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    public Observable<Customer> updatePassword(final String oldPassword,
                                               final String newPassword,
                                               final String newPasswordConfirmation) {
        return customerSession((session, api) ->
                api.updatePassword(session.getCustomerApiKey(), session.getUserAgent(),
                        oldPassword, newPassword, newPasswordConfirmation, "change_password"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    /**
     * The server's reply is reduced to its "message" string through MessageMapper.
     */
    @Override
    public Observable<String> resendVerificationEmail() {
        return customerSession((session, api) ->
                api.resendVerificationEmail(session.getCustomerApiKey(),
                                                      session.getUserAgent()))
                    .map(MessageMapper::message)
                    .compose(applySchedulers());
    }

    /**
     * Uses session rather than customerSession because no customer is signed in yet: the plain API
     * key and cart session key go with the token, and the two flags go as 1 or 0. When the reply
     * carries a token, it becomes the stored customer API key; either way the parsed response is
     * emitted.
     */
    public Observable<OpFacebookLoginResponse> loginFacebook(final String facebookToken,
                                                             boolean confirmed,
                                                             boolean apiKeyRequired,
                                                             boolean bindOrder) {
        return session((session, api) ->
                api.loginFacebook(session.getApiKey(), session.getUserAgent(),
                        session.getCartSessionKey(), facebookToken, confirmed ? 1 : 0,
                        apiKeyRequired ? 1 : 0, bindOrder))
                .map(facebookResponseMapping)
                .flatMap(loginResponse -> {
                    // Without a token, for example when the server asks for confirmation, the
                    // stored session is not touched.
                    if (loginResponse.getToken() == null) {
                        return Observable.just(loginResponse);
                    }
                    // The session is read again from the store here instead of reusing the one the
                    // request was built from; clearing impersonation marks it as the customer's
                    // own session.
                    OpSession session = mSessionDataStore.session();
                    session.setCustomerApiKey(loginResponse.getToken());
                    session.setImpersonated(false);
                    mSessionDataStore.update(session);
                    return Observable.just(loginResponse);
                })
                .compose(applySchedulers());
    }

    /**
     * Follows the same token handling as loginFacebook, sending the fixed provider value
     * "facebook" and the chosen password pair with the token.
     */
    public Observable<OpFacebookLoginResponse> registerWithFacebook(final String facebookToken,
                                                                    final String password,
                                                                    final String passwordConfirmation,
                                                                    boolean apiKeyRequired) {
        return session((session, api) ->
                api.registerWithFacebook(session.getApiKey(), session.getUserAgent(),
                        facebookToken, apiKeyRequired ? 1 : 0, "facebook", password, passwordConfirmation))
                .map(facebookResponseMapping)
                .flatMap(loginResponse -> {
                    if (loginResponse.getToken() == null) {
                        return Observable.just(loginResponse);
                    }
                    OpSession session = mSessionDataStore.session();
                    session.setCustomerApiKey(loginResponse.getToken());
                    session.setImpersonated(false);
                    mSessionDataStore.update(session);
                    return Observable.just(loginResponse);
                })
                .compose(applySchedulers());
    }

    /**
     * An empty string goes as the third argument; any successful reply becomes true, and failures
     * arrive as stream errors rather than false.
     */
    @Override
    public Observable<Boolean> unlinkFacebook() {
        return customerSession((session, api) ->
                    api.unlinkFacebook(session.getCustomerApiKey(), session.getUserAgent(), ""))
                .map(customer -> true)
                .compose(applySchedulers());
    }

    /**
     * Links the token to the signed-in customer and emits the updated Customer mapped from the
     * reply.
     */
    @Override
    public Observable<Customer> linkFacebook(String facebookToken) {
        return customerSession((session, api) ->
                api.linkFacebook(session.getCustomerApiKey(), session.getUserAgent(), facebookToken))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    /**
     * Returns the raw status, token and message and, unlike loginFacebook, never writes the token
     * into the stored session.
     */
    @Override
    public Observable<OpFacebookLoginResponse> linkFacebook(String facebookToken,
                                                            boolean confirmed,
                                                            String password) {
        return customerSession((session, api) ->
                api.linkFacebook(session.getCustomerApiKey(), session.getUserAgent(), facebookToken, password,
                        confirmed ? 1 : 0))
                .map(facebookResponseMapping)
                .compose(applySchedulers());
    }

    /**
     * Loads the review author. When it maps to null, null is emitted; otherwise country, state and
     * province are looked up in parallel and zipped onto the author. Which state value is kept
     * depends on the resolved country.
     */
    public Observable<Author> author() {
        return customerSession((session, api) ->
                api.getAuthor(session.getCustomerApiKey(), session.getUserAgent()))
                .onErrorReturn(throwable -> {
                    // Any error yields a null author, so the flatMap below still runs
                    // instead of the error reaching the subscriber.
                    return null;
                })
                .map(authorMapping)
                .flatMap(author -> {
                    if (author == null) {
                        return Observable.just(null);
                    }
                    // Each placeholder emits a single null so that zip, which waits for one item
                    // from every source, still fires when an id is missing.
                    Observable<Country> countryObservable = Observable.just(null);
                    Observable<State> stateObservable = Observable.just(null);
                    Observable<State> provinceObservable = Observable.just(null);
                    if (author.getCountryId() != null) {
                        countryObservable = staticRepository.country(author.getCountryId());
                    }
                    // The same id is looked up as both a state and a province because which list
                    // it belongs to is known only once the country is resolved.
                    if (author.getStateId() != null) {
                        stateObservable = staticRepository.state(author.getStateId());
                        provinceObservable = staticRepository.province(author.getStateId());
                    }
                    return Observable.zip(
                            countryObservable,
                            stateObservable,
                            provinceObservable,
                            (country, state, province) -> {
                                author.setCountry(country);
                                // For a country that is neither USA nor CANADA, setState is not
                                // called, so the author keeps whatever state it already had.
                                if (Country.USA.equals(country)) {
                                    author.setState(state);
                                } else if (Country.CANADA.equals(country)) {
                                    author.setState(province);
                                }
                                return author;
                            });
                })
                .compose(applySchedulers());
    }

    /**
     * Runs the customer update and the author update together and pairs their results in a
     * CustomerAuthor; zip emits only after both have emitted, and an error in either fails the
     * whole call.
     */
    public Observable<CustomerAuthor> updateAuthor(
            Author author,
            Customer customer,
            Integer day,
            Integer month,
            Integer year) {
        return Observable.zip(updateCustomer(customer, day, month, year),
                updateAuthor(author),
                CustomerAuthor::new);
    }

    /**
     * Builds the "op_about_me" form fields from the author, leaving out blank or missing values so
     * they are not overwritten, then maps the "customerAuthor" object of the reply.
     */
    public Observable<Author> updateAuthor(Author author) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(author.getFirstName())) {
            params.put("op_about_me[CustomerAuthor][firstName]", author.getFirstName());
        }
        if (!TextUtils.isEmpty(author.getLastName())) {
            params.put("op_about_me[CustomerAuthor][lastName]", author.getLastName());
        }
        if (author.getCountry() != null) {
            params.put("op_about_me[CustomerAuthor][country]", author.getCountry().getCountryId());
        }
        // The state key is sent only when a country is set as well; a state without a country is
        // dropped.
        if (author.getState() != null && author.getCountry() != null) {
            params.put("op_about_me[CustomerAuthor][state]", author.getState().getKey());
        }
        if (!TextUtils.isEmpty(author.getNickname())) {
            params.put("op_about_me[CustomerAuthor][nickname]", author.getNickname());
        }
        if (!TextUtils.isEmpty(author.getAbout())) {
            params.put("op_about_me[about]", author.getAbout());
        }
        // useRealName is sent only when true, as a web form sends a ticked box: without it the store reads false.
        if (author.isUseRealName()) {
            params.put("op_about_me[CustomerAuthor][useRealName]", author.isUseRealName());
        }
        if (author.getTimeZoneId() != null) {
            params.put("op_about_me[CustomerAuthor][timezone]", author.getTimeZoneId());
        }

        return customerSession((session, api) ->
                api.updateAuthor(session.getCustomerApiKey(), session.getUserAgent(), params))
                .compose(applySchedulers())
                .map(authorMapping);
    }

    /**
     * An offset of -1 selects the API overload without an offset; any other value, including 0, is
     * passed on as given. Both branches map the reply through orderMapper.
     */
    public Observable<OrderHistoryContainer> orderHistory(int offset) {
        if (offset == -1) {
            return this.customerSession((session, api) ->
                    api.getOrderHistory(session.getCustomerApiKey(),
                            session.getUserAgent())
            ).compose(applySchedulers())
                    .map(orderMapper::fromJson);
        } else {
            return this.customerSession((session, api) ->
                    api.getOrderHistory(session.getCustomerApiKey(),
                            session.getUserAgent(),
                            offset)
            ).compose(applySchedulers())
                    .map(orderMapper::fromJson);
        }
    }

    /**
     * Works without a sign-in, using the device signature in place of an API key, and the fixed
     * step "forgot_password_step1"; the emitted string is the server's message.
     */
    public Observable<String> forgotPassword(final String email) {
        return session((session, api) ->
                api.forgotPassword(session.getDeviceSignature(), session.getUserAgent(),
                        email, "forgot_password_step1"))
                .map(MessageMapper::message)
                .compose(applySchedulers());
    }

    /**
     * This and the next three single-field updates pass session.getApiKey() through
     * customerSession, each with its own fixed type string, and map the reply to a Customer.
     */
    public Observable<Customer> updateName(final String firstName, final String lastName) {
        return customerSession((session, api) ->
                api.updateName(session.getApiKey(), session.getUserAgent(), firstName, lastName, "change_name"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    public Observable<Customer> updateTimezone(Integer timezoneId) {
        return customerSession((session, api) ->
                api.updateTimezone(session.getApiKey(), session.getUserAgent(), timezoneId, "change_timezone"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    public Observable<Customer> updateSecurityQuestion(
            String securityQuestion,
            String answer,
            String password) {
        return customerSession((session, api) ->
                api.updateSecurityQuestion(session.getApiKey(), session.getUserAgent(), securityQuestion, answer,
                        password, "security_question"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    public Observable<Customer> updateBirthday(Integer year, Integer month, Integer day) {
        return customerSession((session, api) ->
                api.updateBirthday(session.getApiKey(), session.getUserAgent(), year, month, day, "change_birthday"))
                .map(customerMapping)
                .compose(applySchedulers());
    }

    /**
     * Always updates the name; timezone, security question and birthday are sent only when their
     * inputs are complete, and otherwise a single null stands in for them. After all four have
     * emitted, their results are dropped and customer() is called, so the caller gets a freshly
     * loaded customer with its timezone resolved.
     */
    public Observable<Customer> updateCustomerInfo(
            String firstName,
            String lastName,
            String securityQuestion,
            String securityAnswer,
            String password,
            Timezone timezone,
            Integer birthdayYear,
            Integer birthdayMonth,
            Integer birthdayDay) {
        Observable<Customer> updateName = updateName(firstName, lastName);
        Observable<Customer> updateTimezone = Observable.just(null);
        Observable<Customer> updateSecurityQuestion = Observable.just(null);
        Observable<Customer> updateBirthday = Observable.just(null);
        // Question and answer must be non-blank after trimming, but the password only has to be
        // non-null.
        if (securityQuestion != null && securityAnswer != null && password != null
                && !securityQuestion.trim().isEmpty() && !securityAnswer.trim().isEmpty()) {
            updateSecurityQuestion = updateSecurityQuestion(securityQuestion, securityAnswer,
                    password);
        }
        if (timezone != null) {
            updateTimezone = updateTimezone(timezone.getId());
        }
        if (birthdayYear != null && birthdayMonth != null && birthdayDay != null) {
            // The month is shifted like in updateCustomer: birthdayMonth 4 is sent as 5.
            updateBirthday = updateBirthday(birthdayYear, birthdayMonth + 1, birthdayDay);
        }
        return Observable.zip(updateName, updateTimezone, updateSecurityQuestion, updateBirthday,
                (customer, customer2, customer3, customer5) -> null)
                .flatMap(customer -> customer())
                .compose(applySchedulers());
    }

    /**
     * Goes through session so guests can subscribe; forCustomer picks the customer key, otherwise
     * the guest key is used.
     */
    public Observable<SubscribeModel> subscribeWithEmail(final String email, boolean forCustomer) {
        return session((session, api) ->
                api.subscribeWithEmail(forCustomer ? session.getCustomerApiKey()
                                                   : session.getGuestApiKey(),
                        session.getUserAgent(), email))
                .map(subscribeModelMapper::fromJson)
                .compose(applySchedulers());
    }

    @SuppressWarnings("unchecked")
    @Override public Observable<List<OpRecentSearch>> loadRecentSearches() {
        // Sends the plain API key with a fixed 1 and maps the "recent_searches" array of the reply
        // into OpRecentSearch items.
        return this.customerSession((session, api) ->
            api.getRecentSearches(session.getApiKey(), session.getUserAgent(), 1))
            .map(element -> opRecentSearchJsonMapper.collectionFromJson(element, "recent_searches"))
            .compose(applySchedulers());
    }

    @SuppressWarnings("unchecked")
    @Override public Observable<Boolean> removeRecentSearch(OpRecentSearch search) {
        // The search is sent serialized through the same mapper that reads it; any successful
        // reply becomes true.
        return this.customerSession((session, api) ->
            api.removeRecentSearch(session.getCustomerApiKey(),
                session.getUserAgent(), opRecentSearchJsonMapper.toJson(search)))
            .map(element -> true)
            .compose(applySchedulers());
    }

    @SuppressWarnings("unchecked")
    @Override public Observable<Boolean> removeAllRecentSearches() {
        // Calls the single-removal endpoint with an empty JSON object instead of a serialized
        // search.
        return this.customerSession((session, api) ->
            api.removeRecentSearch(session.getCustomerApiKey(),
                session.getUserAgent(), new JsonObject()))
            .map(element -> true)
            .compose(applySchedulers());
    }

    /**
     * Sends one {orderNumber, postCode} object per map entry, taking the key as the order number
     * and the value as the post code, and emits the order numbers the server marks as imported.
     */
    public Observable<List<String>> importOrders(Map<String, String> orderInfo) {
        JsonArray ordersArray = new JsonArray();

        for (Map.Entry<String, String> pair : orderInfo.entrySet()) {
            JsonObject orderObject = new JsonObject();
            orderObject.addProperty("orderNumber", pair.getKey());
            orderObject.addProperty("postCode", pair.getValue());
            ordersArray.add(orderObject);
        }

        return customerSession((session, api) ->
                api.importOrders(session.getCustomerApiKey(), session.getUserAgent(), ordersArray))
                .flatMap(json -> {
                    // Results are read only when the reply is an object with an "orders" member.
                    if (json.isJsonObject() && json.getAsJsonObject().has("orders")) {
                        List<String> importedOrders = new ArrayList<>();

                        // Every entry must carry "orderNumber" and "imported"; for example,
                        // entries A1 imported and B2 not imported give the list [A1]. An entry
                        // missing either field throws, and the stream ends with that error.
                        for (JsonElement el : json.getAsJsonObject().get("orders").getAsJsonArray()) {
                            final String orderNumber = el.getAsJsonObject().get("orderNumber")
                                    .getAsString();
                            final boolean imported = el.getAsJsonObject().get("imported")
                                    .getAsBoolean();
                            if (imported) {
                                importedOrders.add(orderNumber);
                            }
                        }
                        return Observable.just(importedOrders);
                    } else {
                        return null;
                    }
                })
                .compose(applySchedulers());
    }

    public Observable<List<CreditHistoryItem>> getStoreCreditsHistory(int page) {
        // Asks for one page of "store_credit" history, then keeps only items whose type matches
        // "store_credit" ignoring case, so entries of any other type in the "credits" array are
        // dropped.
        return this.customerSession((session, api) ->
                api.getStoreCreditsHistory(session.getCustomerApiKey(),
                                           session.getUserAgent(),
                                           "store_credit",
                                           page,
                                           1)
                        .map(json -> {
                            List<CreditHistoryItem> rawList =
                                    mCreditHistoryJsonMapper.collectionFromJson(json, "credits");
                            List<CreditHistoryItem> list = new ArrayList<>();
                            for (CreditHistoryItem creditItem: rawList) {
                                if ("store_credit".equalsIgnoreCase(creditItem.getType())) {
                                    list.add(creditItem);
                                }
                            }
                            return list;
                        })
                .compose(applySchedulers()));
    }

    public Observable<List<CreditHistoryItem>> getPromoCreditsHistory(int page) {
        // Same request and filter as the store credit history, with "promo_credit" as both the
        // requested type and the kept type.
        return this.customerSession((session, api) ->
                api.getStoreCreditsHistory(session.getCustomerApiKey(),
                                           session.getUserAgent(),
                                           "promo_credit",
                                           page,
                                           1)
                        .map(json -> {
                            List<CreditHistoryItem> rawList =
                                    mCreditHistoryJsonMapper.collectionFromJson(json, "credits");
                            List<CreditHistoryItem> list = new ArrayList<>();
                            for (CreditHistoryItem creditItem: rawList) {
                                if ("promo_credit".equalsIgnoreCase(creditItem.getType())) {
                                    list.add(creditItem);
                                }
                            }
                            return list;
                        })
                .compose(applySchedulers()));
    }

    public Observable<Order> getOrderById(String orderId) {
        // The reply wraps the order in an "order" member, which is unwrapped before
        // orderJsonMapper builds the Order.
        return this.customerSession((session, api) ->
                api.getOrderById(session.getCustomerApiKey(),
                        session.getUserAgent(),
                        orderId)
        ).map(json -> orderJsonMapper.fromJson(orderJsonMapper.getJsonElement(json, "order")))
        .compose(applySchedulers());
    }

    @Override
    public Observable<Response> saveRecentSearch(String query, String originalQuery, boolean isSpellchecked, String searchType,
                                                 int resultsCount, Map<String, String> searchScope) {
        // Returns the raw Response unmapped; the spellcheck flag goes as 1 or 0, and the scope
        // type and id are null when searchScope is null or lacks those keys.
        return customerSession((session, api) -> api.postRecentSearch(
                                        session.getApiKey(),
                                        session.getUserAgent(),
                                        query,
                                        originalQuery,
                                        isSpellchecked ? 1 : 0,
                                        searchType,
                                        resultsCount,
                                        searchScope != null ? searchScope.get("type") : null,
                                        searchScope != null ? searchScope.get("id") : null))
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> cancelEmailChange() {
        // Sends null as the third argument; success becomes true.
        return customerSession((session, api) ->
                api.cancelEmailChange(session.getCustomerApiKey(), session.getUserAgent(), null))
                .map(customer -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> setNewPassword(String newPassword, String token) {
        // Builds {"type":"forgot_password_step2","customer":{"password":{"first":p,"second":p}}};
        // the same password fills both fields, so the confirmation always matches.
        JsonObject passwordJsonObject = new JsonObject();
        passwordJsonObject.addProperty("first", newPassword);
        passwordJsonObject.addProperty("second", newPassword);

        JsonObject customerObject = new JsonObject();
        customerObject.add("password", passwordJsonObject);

        JsonObject postData = new JsonObject();
        postData.addProperty("type", "forgot_password_step2");
        postData.add("customer", customerObject);

        // Uses session because the customer is not signed in during a reset; the token argument
        // ties the request to the reset started by forgotPassword.
        return session((session, api) ->
                api.setNewPassword(session.getApiKey(), session.getUserAgent(), token, postData))
                .map(responseBody -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<InvitationResponse> invite(String email, String note) {
        // Turns each result array into a flag that is true when the array is non-empty, and reads
        // "isLimitReached" as a boolean.
        return session((session, api) ->
                               api.invite(session.getApiKey(), session.getUserAgent(), email, note))
                .map(jsonElement -> {
                    InvitationResponse response = new InvitationResponse();
                    // Fields are read in order and reading stops at the first missing or wrongly
                    // typed one: if "failed" is absent, success, resent, alreadyInvited and
                    // badEmails are set while failed, unsubscribed and limitReached keep their
                    // defaults. The partial response is still emitted.
                    try {
                        response.setSuccess(
                                jsonElement.getAsJsonObject().get("success").getAsJsonArray().size() > 0);
                        response.setResent(
                                jsonElement.getAsJsonObject().get("resent").getAsJsonArray().size() > 0);
                        response.setAlreadyInvited(
                                jsonElement.getAsJsonObject().get("alreadyInvited").getAsJsonArray().size() > 0);
                        response.setBadEmails(
                                jsonElement.getAsJsonObject().get("badEmails").getAsJsonArray().size() > 0);
                        response.setFailed(
                                jsonElement.getAsJsonObject().get("failed").getAsJsonArray().size() > 0);
                        response.setUnsubscribed(
                                jsonElement.getAsJsonObject().get("unsubscribed").getAsJsonArray().size() > 0);
                        response.setLimitReached(
                                jsonElement.getAsJsonObject().get("isLimitReached").getAsBoolean());
                    } catch (IllegalStateException | NullPointerException ex) {
                        ex.printStackTrace();
                    }
                    return response;
                })
                .compose(applySchedulers());
    }

    /**
     * Reads the session once, when the method is called rather than on subscription, and returns
     * OpUnauthorizedException without touching the API when it is not a customer session.
     */
    private <T> Observable<T> customerSession(
            ApiRequest<T, OpCustomerApi> mapping) {
        OpSession session = mSessionDataStore.session();
        if (!session.isCustomerSession()) {
            return Observable.error(new OpUnauthorizedException());
        }
        return mapping.call(session, mCustomerApi)
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OpUnauthorizedException) {
                        mSessionDataStore.invalidate();
                    }
                    return Observable.error(throwable);
                });
    }

    /**
     * Makes no session check and never invalidates; used by the guest-capable flows such as login,
     * registration, password reset, subscription and invites.
     */
    private <T> Observable<T> session(
            ApiRequest<T, OpCustomerApi> mapping) {
        return mapping.call(mSessionDataStore.session(), mCustomerApi);
    }

    /**
     * Unwraps the "customer" member of a reply and maps it with the shared customer mapper.
     */
    private final Func1<JsonElement, Customer> customerMapping =
            element -> OpCustomerRepositoryImpl.this.customerMapper.fromJson(
                    OpCustomerRepositoryImpl.this.customerMapper.getJsonElement(element, "customer"));

    /**
     * Lets null through unchanged, which author() relies on after its onErrorReturn turns any
     * error into null.
     */
    private final Func1<JsonElement, Author> authorMapping = element -> {
        if (element == null) return null;
        else return
                OpCustomerRepositoryImpl.this.authorMapper.fromJson(
                        OpCustomerRepositoryImpl.this.authorMapper.getJsonElement(element, "customerAuthor"));
    };

    /**
     * Expects a TypedByteArray body, decodes its bytes with the platform default charset and
     * parses them as JSON; the HTTP status is kept beside the "token" and "message" values.
     */
    private final Func1<Response, OpFacebookLoginResponse> facebookResponseMapping =
            response -> {
                String json = new String(((TypedByteArray) response.getBody()).getBytes());
                JsonElement element = new JsonParser().parse(json);
                return new OpFacebookLoginResponse(
                        response.getStatus(),
                        OpCustomerRepositoryImpl.this.customerMapper.getString(element, "token"),
                        OpCustomerRepositoryImpl.this.customerMapper.getString(element, "message"));
            };

    /**
     * A read-only mapper: it extracts the "message" string from an object reply and rejects
     * serialization.
     */
    private static class MessageMapper extends OpJsonMapper<String> {

        @Override
        public String fromJson(JsonElement jsonElement) {
            assertJsonObject(jsonElement);
            return getString(jsonElement, "message");
        }

        @Override
        public JsonElement toJson(String object) {
            throw new UnsupportedOperationException();
        }

        /**
         * Static so it can be passed as MessageMapper::message to map; it builds a new mapper for
         * every call.
         */
        public static String message(JsonElement jsonElement) {
            return new MessageMapper().fromJson(jsonElement);
        }
    }

}
