/*
 * Implements the current user's account operations over the account API: payment methods,
 * addresses, client tokens, credit history, e-mail lookup, gift certificates, and order or item
 * cancellation. Most public methods build parameters or a JSON body and run the call through
 * customerSession or session from the base class, which supply the stored session and an API
 * instance. They then map the JSON reply with one of the injected mappers and compose
 * applySchedulers. Address replies are flattened, and each address is given its country and its
 * state or province through the static repository before the addresses are gathered back into a
 * list. The cancellation calls turn both replies and errors into integer status codes instead of
 * failing.
 */
package com.telvovel.opcart.commons.data.repository;

import android.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.mapper.session.OpSessionKeyJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpConflictException;
import com.telvovel.opcart.commons.domain.exception.api.OpNotFoundException;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.domain.net.OpAccountApi;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.CreditTransactionJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.GiftCertificateJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.credithistory.CreditTransaction;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit.RetrofitError;

import rx.Observable;

/**
 * {@link OpAccountRepository} interface implementation for retrieving data related to current
 * user account.
 */
public class OpAccountRepositoryImpl extends OpBaseApiRepository<OpAccountApi>
        implements OpAccountRepository {

    /**
     * Maps payment JSON found under the "payment" and "payments" keys, and also reads the client
     * token string from token replies.
     */
    private final PaymentJsonMapper paymentMethodMapper;
    /**
     * Serialises an address for add and edit bodies, and parses the "addresses" array found in
     * address replies.
     */
    private final AddressJsonMapper addressMethodMapper;
    /**
     * Turns the credit transaction history reply into a list.
     */
    private final CreditTransactionJsonMapper creditTransactionMethodMapper;
    /**
     * Parses the "certificates" array returned by each gift certificate call.
     */
    private final GiftCertificateJsonMapper giftCertificateJsonMapper;
    /**
     * Looks up a country and a state or province by id when populateAddress enriches addresses.
     */
    private final OpStaticRepository mStaticRepository;

    /**
     * Constructs {@link OpAccountRepositoryImpl}
     *
     * @param sessionRepository   session management
     * @param apiDataStore        factory to create network api instances
     * @param paymentMethodMapper performs json mapping to domain model
     */
    @Inject
    public OpAccountRepositoryImpl(OpSessionRepository sessionRepository,
                                   OpApiDataStore<OpAccountApi> apiDataStore,
                                   PaymentJsonMapper paymentMethodMapper,
                                   AddressJsonMapper addressMethodMapper,
                                   CreditTransactionJsonMapper creditTransactionMethodMapper,
                                   GiftCertificateJsonMapper giftCertificateJsonMapper,
                                   OpStaticRepository staticRepository) {
        // The base class keeps the session repository and the API data store that session and
        // customerSession use to build every request.
        super(sessionRepository, apiDataStore);
        this.paymentMethodMapper = paymentMethodMapper;
        this.addressMethodMapper = addressMethodMapper;
        this.creditTransactionMethodMapper = creditTransactionMethodMapper;
        this.giftCertificateJsonMapper = giftCertificateJsonMapper;
        this.mStaticRepository = staticRepository;
    }

    /**
     * Adds a card from a payment nonce by sending form parameters with bracketed keys nested under
     * customer_payment. The "payment" object of the reply is mapped to a Payment. This call uses
     * the customer API key, while most other calls here use getApiKey.
     */
    @Override
    public Observable<Payment> addPaymentMethod(String nonce,
                                                String cardType,
                                                String lastTwo,
                                                String title,
                                                String preferredAddressId,
                                                boolean isPrimary,
                                                boolean isDebit) {

        Map<String, Object> params = new HashMap<>();
        params.put("customer_payment[title]", title);
        params.put("customer_payment[address_choice]", preferredAddressId);
        params.put("customer_payment[payment_nonce]", nonce);
        // The payment type is always sent as "CreditCard"; a debit card is distinguished only by
        // the debit flag inside the payment details.
        params.put("customer_payment[payment_type]", "CreditCard");
        params.put("customer_payment[payment_details][lastTwo]", lastTwo);
        params.put("customer_payment[payment_details][cardType]", cardType);
        params.put("customer_payment[payment_details][debit]", isDebit);
        // The primary key is sent only when isPrimary is true; for a non-primary card the key is
        // left out entirely rather than sent as 0.
        if (isPrimary) {
            params.put("customer_payment[primary]", 1);
        }

        return customerSession((session, api) -> {
            return api.addPaymentMethod(session.getCustomerApiKey(),
                    session.getUserAgent(), params);
        }).map(jsonElement -> paymentMethodMapper.<Payment>fromJson(jsonElement, "payment"))
                .compose(applySchedulers());
    }

    /**
     * Fetches the customer's saved payment methods and parses the "payments" array of the reply.
     */
    @Override
    public Observable<List<Payment>> paymentMethods() {
        return customerSession((session, api) -> {
            return api.paymentMethods(session.getApiKey(), session.getUserAgent());
        }).map(jsonElement -> paymentMethodMapper.collectionFromJson(jsonElement, "payments"))
                .compose(applySchedulers());
    }

    /**
     * Fetches the address book; populateAddresses flattens the "addresses" array and fills in the
     * country and state of each entry before the list is emitted.
     */
    @Override
    public Observable<List<Address>> addresses() {
        Observable<JsonElement> response = customerSession((session, api) -> {
            return api.addresses(session.getApiKey(), session.getUserAgent());
        });

        return populateAddresses(response)
                .compose(applySchedulers());
    }

    /**
     * Marks the address as preferred, sending an empty-string body, and enriches the address list
     * in the reply the same way addresses() does.
     */
    @Override
    public Observable<List<Address>> makeAddressPreferred(Address address) {
        Observable<JsonElement> response = customerSession((session, api) -> {
            return api.patchAddressPreferred(session.getApiKey(),
                    session.getUserAgent(), address.getId(), "");
        });
        return populateAddresses(response)
                .compose(applySchedulers());
    }

    /**
     * Creates an address by wrapping the mapper's JSON as {"customer_address": {...}} and returns
     * the refreshed, enriched address list from the reply.
     */
    @Override
    public Observable<List<Address>> addAddress(Address address) {

        JsonObject body = new JsonObject();

        JsonObject addressJson = addressMethodMapper.toJson(address);

        body.add("customer_address", addressJson);

        // Here applySchedulers is composed before populateAddresses, so the country and state
        // lookups are chained after it; in addresses() it is composed last.
        return customerSession((session, api) -> {
            return api.addAddress(session.getApiKey(), session.getUserAgent(), body);
        }).compose(applySchedulers())
                .compose(this::populateAddresses);

    }

    /**
     * Updates the existing record chosen by address.getId(), using the same customer_address
     * wrapper as addAddress, and returns the refreshed address list from the reply.
     */
    @Override
    public Observable<List<Address>> editAddress(Address address) {
        JsonObject body = new JsonObject();

        JsonObject addressJson = addressMethodMapper.toJson(address);
        body.add("customer_address", addressJson);

        return customerSession((session, api) -> {
            return api.editAddress(session.getApiKey(), session.getUserAgent(),
                    address.getId(), body);
        }).compose(applySchedulers())
                .compose(result -> populateAddresses(result));
    }

    /**
     * Marks the payment method as preferred, sending an empty-string body, and parses the updated
     * "payments" list from the reply.
     */
    @Override
    public Observable<List<Payment>> makePaymentPreferred(Payment payment) {
        return customerSession((session, api) -> {
            return api.patchPaymentPreferred(session.getApiKey(),
                    session.getUserAgent(), payment.getId(), "");
        }).map(jsonElement -> paymentMethodMapper.collectionFromJson(jsonElement, "payments"))
                .compose(applySchedulers());
    }

    /**
     * Deletes the address by id and emits the remaining addresses, parsed and enriched from the
     * reply.
     */
    @Override
    public Observable<List<Address>> deleteAddress(Address address) {
        return populateAddresses(customerSession((session, api) -> {
            return api.deleteAddress(session.getApiKey(), session.getUserAgent(),
                    address.getId(), "");
        })).compose(applySchedulers());
    }

    /**
     * Deletes a payment by id using the customer API key and emits the remaining methods from the
     * reply's "payments" array.
     */
    @Override
    public Observable<List<Payment>> deletePayment(String paymentId) {
        return customerSession((session, api) -> {
            return api.deletePayment(session.getCustomerApiKey(), session.getUserAgent(),
                    paymentId, "");
        }).map(jsonElement -> paymentMethodMapper.collectionFromJson(jsonElement, "payments"))
                .compose(applySchedulers());
    }

    /**
     * Updates the title, address and primary flag of a saved payment. isPrimary is sent as 1 or 0,
     * and the last argument is always 0. The reply's "payment" object becomes the result.
     */
    @Override
    public Observable<Payment> updatePayment(String paymentId, String title,
                                             String addressId, boolean isPrimary) {
        return customerSession((session, api) -> {
            return api.updatePayment(session.getApiKey(), session.getUserAgent(),
                    paymentId, title, addressId, isPrimary ? 1 : 0, 0);
        }).map(jsonElement -> paymentMethodMapper.<Payment>fromJson(jsonElement, "payment"))
                .compose(applySchedulers());
    }

    /**
     * Replaces a card by deleting the old one and then adding the new one. The list emitted by the
     * delete is ignored, and an error from the delete ends the stream before any add request is
     * sent.
     */
    @Override
    public Observable<Payment> replacePaymentMethod(String oldPaymentId,
                                                    String nonce,
                                                    String cardType,
                                                    String lastTwo,
                                                    String title,
                                                    String preferredAddressId,
                                                    boolean isPrimary,
                                                    boolean isDebit) {
        return deletePayment(oldPaymentId)
                .compose(applySchedulers())
                .flatMap(paymentSources -> {
            return addPaymentMethod(nonce, cardType, lastTwo,
                    title, preferredAddressId, isPrimary, isDebit);
                });
    }

    /**
     * Fetches a payment client token for a signed-in customer by reading the token string field of
     * the reply with the customer API key.
     */
    @Override
    public Observable<String> braintreeClientToken() {
        return customerSession((session, api) -> {
            return api.braintreeClientToken(session.getCustomerApiKey(), session.getUserAgent());
        }).map(jsonElement -> paymentMethodMapper.getString(jsonElement, "braintreeClientToken"))
                .compose(applySchedulers());
    }

    /**
     * Guest variant of the client token call. It goes through session(), so it uses the guest API
     * key and, after an unauthorized reply, gets one repeat with a refreshed guest key. It reads
     * the same field as braintreeClientToken.
     */
    @Override
    public Observable<String> braintreeGuestToken() {
        return session((session, api) -> {
            return api.braintreeGuestToken(session.getGuestApiKey(), session.getUserAgent());
        }).map(jsonElement -> paymentMethodMapper.getString(jsonElement, "braintreeClientToken"))
                .compose(applySchedulers());
    }

    /**
     * Fetches the credit transaction history with the customer API key and converts the whole
     * reply into a list.
     */
    @Override
    public Observable<List<CreditTransaction>> transactionHistory() {
        return customerSession((session, api) -> {

            return api.getDvorCreditTransactionHistory(session.getCustomerApiKey(),
                    session.getUserAgent());
        }).compose(applySchedulers())
                .map(creditTransactionMethodMapper::toList);
    }

    /**
     * Checks with the guest API key whether an account exists for the e-mail: any non-null reply
     * counts as registered, and a not-found error counts as not registered.
     */
    @Override
    public Observable<Boolean> isEmailRegistered(String email) {
        return session((session, api) -> {
            return api.getEmailRegistered(session.getGuestApiKey(),
                    session.getUserAgent(), email);
        }).map(n -> n != null)
                .onErrorResumeNext(e -> {
            // Not-found is the expected answer for an unknown e-mail, so it becomes false; every
            // other error is passed on to the caller.
            if (e instanceof OpNotFoundException) {
                return Observable.just(false);
            }
            return Observable.error(e);
        }).compose(applySchedulers());
    }

    /**
     * Lists the customer's gift certificates from the "certificates" array of the reply.
     */
    @Override
    public Observable<List<GiftCertificate>> giftCertificates() {
        return customerSession((session, api) -> {
            return api.getGiftCertificates(session.getApiKey(), session.getUserAgent());
        }).map(jsonElement -> giftCertificateJsonMapper.collectionFromJson(
                jsonElement, "certificates"))
                .compose(applySchedulers());
    }

    /**
     * Applies a gift code and emits the updated certificate list from the reply.
     */
    @Override
    public Observable<List<GiftCertificate>> putGiftCertificate(String giftCode) {
        return customerSession((session, api) -> {
            return api.putGiftCertificate(session.getApiKey(), session.getUserAgent(), giftCode);
        }).map(jsonElement -> giftCertificateJsonMapper.collectionFromJson(
                jsonElement, "certificates"))
                .compose(applySchedulers());
    }

    /**
     * Removes a certificate by its order certificate id, sending an empty-string body, and emits
     * the remaining certificates.
     */
    @Override
    public Observable<List<GiftCertificate>> removeGiftCertificate(String orderCertificateId) {
        return customerSession((session, api) -> {
            return api.deleteGiftCertificate(session.getApiKey(),
                    session.getUserAgent(), orderCertificateId, "");
        }).map(jsonElement -> giftCertificateJsonMapper.collectionFromJson(
                jsonElement, "certificates"))
                .compose(applySchedulers());
    }

    /**
     * Loads the cancellation reasons from the "data" object and returns that map with keys and
     * values swapped, so callers look entries up by what was the value.
     */
    @Override
    public Observable<Map<String, String>> getOrderCancellationReasons() {

        return session((session, api) -> {
            return api.getOrderCancellationReasons(session.getApiKey(), session.getUserAgent());
        }).map(element -> {
                    Map<String, String> stringMap = new OpSessionKeyJsonMapper()
                            .stringMapFromJson(element, "data");
                    // Inverts the map, so an entry ("a", "b") is stored as ("b", "a"). If two
                    // entries share a value, only one survives: whichever the HashMap iteration
                    // visits last.
                    Map<String, String> modifiedMap = new HashMap<>();
                    for (Map.Entry<String, String> entry : stringMap.entrySet()) {
                        modifiedMap.put(entry.getValue(), entry.getKey());
                    }
                    return modifiedMap;
                })
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .compose(applySchedulers());
    }

    /**
     * Cancels selected items of an order, each paired with its reason id, and emits a status code
     * instead of an error.
     */
    @Override
    public Observable<Integer> cancelItems(String orderUUID,
                                           List<Pair<OrderItem, String>> itemsWithCancellationReason) {
        JsonObject bodyParams = new JsonObject();
        JsonArray itemsArray = new JsonArray();
        for (Pair<OrderItem, String> pair : itemsWithCancellationReason) {
            JsonObject item = new JsonObject();
            OrderItem orderItem = pair.first;
            String cancellationReasonId = pair.second;

            // Child items of a bundle are skipped, so the request names only standalone items and
            // bundle parents.
            if (orderItem.isBundleItem() && !orderItem.isBundleParent()) {
                continue;
            }

            // Each entry becomes {"item_uuid", "reason_id", "quantity"}, and the whole array is
            // sent under "data".
            item.addProperty("item_uuid", orderItem.getUuid());
            item.addProperty("reason_id", cancellationReasonId);
            item.addProperty("quantity", orderItem.getQuantity());
            itemsArray.add(item);
        }

        bodyParams.add("data", itemsArray);

        return session((session, api) -> {
            return api.cancelItems(session.getApiKey(),
                    session.getUserAgent(), orderUUID, bodyParams);
        }).map(element -> {
                    // The status comes from the reply's "code" field. A reply that is not an
                    // object throws IllegalStateException, and a missing code makes get return
                    // null, which throws NullPointerException; both map to 501.
                    try {
                        JsonObject object = element.getAsJsonObject();

                        return object.get("code").getAsInt();
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                        return 501;
                    }
                })
                .onErrorReturn(e -> {
                    // Failures become codes too. An HTTP error with a response yields its status
                    // (for example 404), an OpConflictException yields 409, and anything else
                    // yields 501, so the caller receives a single integer rather than an error.
                    if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null) {
                        return ((RetrofitError) e).getResponse().getStatus();
                    } else if (e instanceof OpConflictException) {
                        return 409;
                    } else {
                        e.printStackTrace();
                        return 501;
                    }
                })
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .compose(applySchedulers());
    }

    /**
     * Cancels the whole order with one reason id and emits a status code, using the same reply and
     * error mapping as cancelItems.
     */
    @Override
    public Observable<Integer> cancelOrder(String orderUUID, String cancellationReasonId) {
        // Here retryWhen wraps only the request, ahead of the reply and error mapping, so a failed
        // call is repeated as RetryWithDelay.defaultRetry allows before any error is turned into a
        // code.
        return session((session, api) -> {
            return api.cancelOrder(session.getApiKey(), session.getUserAgent(),
                    orderUUID, cancellationReasonId);
        })
                .retryWhen(RetryWithDelay.defaultRetry())
                .onBackpressureLatest()
                .map(element -> {
                    try {
                        JsonObject object = element.getAsJsonObject();

                        return object.get("code").getAsInt();
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                        return 501;
                    }
                })
                .onErrorReturn(e -> {
                    if (e instanceof RetrofitError && ((RetrofitError) e).getResponse() != null) {
                        return ((RetrofitError) e).getResponse().getStatus();
                    } else if (e instanceof OpConflictException) {
                        return 409;
                    } else {
                        e.printStackTrace();
                        return 501;
                    }
                })
                .compose(applySchedulers());
    }

    /**
     * Splits the parsed address list into single addresses, enriches each one through
     * populateAddress, and gathers them again. toList emits once, after every lookup finishes;
     * because flatMap merges, the list order follows the order in which the lookups emit.
     */
    private Observable<List<Address>> populateAddresses(Observable<JsonElement> response) {
        return populateAddress(response.map(jsonElement -> addressMethodMapper
                .collectionFromJson(jsonElement, "addresses"))
                .flatMapIterable(addressList -> addressList))
                .toList();
    }

    /**
     * Fills in the country and then the state or province of each emitted address, changing the
     * Address objects in place.
     */
    @Override
    public Observable<Address> populateAddress(Observable<Address> observableAddress) {
        return observableAddress.flatMap(address -> {
            // A null address, or one without a country id, is passed on unchanged.
            if (address == null || address.getCountryId() == null) {
                return Observable.just(address);
            }

            return mStaticRepository.country(address.getCountryId()).map(country -> {
                address.setCountry(country);
                return address;
            });

        }).flatMap(address -> {
            // The state step depends on the country set by the first step; an address with no
            // country or no state id passes through unchanged.
            if (address == null || address.getCountry() == null || address.getStateId() == null) {
                return Observable.just(address);
            }

            // The state id is resolved as a state for the USA and as a province for Canada; for
            // any other country the state stays unset.
            if (Country.USA.equals(address.getCountry())) {
                return mStaticRepository.state(address.getStateId()).map(state -> {
                    address.setState(state);
                    return address;
                });
            } else if (Country.CANADA.equals(address.getCountry())) {
                return mStaticRepository.province(address.getStateId()).map(state -> {
                    address.setState(state);
                    return address;
                });
            }

            return Observable.just(address);
        });
    }
}
