/*
 * Implements checkout and cart operations over a remote checkout API, turning each cart, order,
 * payment, shipping, coupon, credit and gift-certificate action into an RxJava 1 Observable. Each
 * public operation builds its request as an ApiRequest lambda and runs it through session(). That
 * method reads the stored OpSession when the public method is called and, if a customer API key
 * exists without a customer session key, first fetches and stores that key. Responses are mapped
 * either to the legacy CheckoutObject or to ShoppingCart, and many actions discard their own
 * response and reload through order() or cart(). The add-to-cart methods attach or clear a stored
 * PDATA value according to its age.
 */
package com.telvovel.opcart.commons.data.repository;

import android.text.TextUtils;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvovel.opcart.commons.data.datastore.api.ApiRequest;
import com.telvovel.opcart.commons.data.mapper.cart.SavedForLaterJsonMapper;
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper;
import com.telvovel.opcart.commons.data.mapper.session.OpCartSessionJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.OpSessionDataStore;
import com.telvovel.opcart.commons.domain.datastore.sharedprefs.SharedPrefsDataStore;
import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.mapper.OpJsonMapper;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.net.OpCheckoutApi;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.legacy.mapper.AddToCartObjectJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.AddressJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.account.PaymentJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.CheckoutObjectJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.CheckoutSubmitObjectJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.ItemCountJsonMapper;
import com.telvovel.opcart.commons.legacy.mapper.checkout.PayPalUrlJsonMapper;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.PayPalPayment;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CartCode;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.ItemCount;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.legacy.models.rawmodels.State;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;

public class OpCheckoutRepositoryImpl extends OpBaseRepository implements OpCheckoutRepository {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. The product is computed in int
     * arithmetic, fits well under the int limit, and is then widened to long. A stored PDATA value
     * older than this is deleted instead of sent.
     */
    private static final long PDATA_LIFETIME = 24 * 60 * 60 * 1000;

    /**
     * The api argument handed to every request lambda by session() and obtainCustomerSession();
     * obtainCustomerSession() also calls it directly to fetch a customer session.
     */
    private final OpCheckoutApi mCheckoutApi;
    /**
     * Holds the persisted OpSession. It is read at the start of session(), rewritten when a
     * customer or guest session key is obtained, and invalidated when a session fetch is
     * unauthorized.
     */
    private final OpSessionDataStore mSessionDataStore;
    /**
     * Source of Country and State objects by id, queried synchronously from
     * populateCountryAndState().
     */
    private final OpStaticRepository mStaticRepository;
    private final OpSessionRepository sessionRepository;
    /**
     * Parses the session key from session responses in obtainCustomerSession() and
     * updateGuestSession(). cartCode() uses its generic getString to read sharecart_code.
     */
    private final OpCartSessionJsonMapper cartSessionJsonMapper;
    /**
     * Maps responses to the legacy CheckoutObject model. The ShoppingCart-returning twins of the
     * same endpoints use shoppingCartJsonMapper instead.
     */
    private final CheckoutObjectJsonMapper checkoutObjectJsonMapper;

    private final ShoppingCartJsonMapper shoppingCartJsonMapper;
    private final PayPalUrlJsonMapper payPalUrlMapper;
    private final ItemCountJsonMapper itemCountJsonMapper;
    private final CheckoutSubmitObjectJsonMapper submitObjectJsonMapper;
    private final AddToCartObjectJsonMapper addToCartObjectJsonMapper;
    private final SavedForLaterJsonMapper mSavedForLaterJsonMapper;
    /**
     * Reads the share code returned by the cart-to-email endpoint. It is the only mapper built in
     * the constructor instead of injected.
     */
    private final EmailCodeJsonMapper mEmailCodeJsonMapper;
    private final PaymentJsonMapper mPaymentJsonMapper;
    private final AddressJsonMapper mAddressJsonMapper;
    /**
     * Filled by field injection rather than through the constructor, so it is not yet set while
     * the constructor body runs. The add-to-cart methods read the PDATA value and its timestamp
     * from it, and delete both once they are stale.
     */
    @Inject
    SharedPrefsDataStore mSharedPrefsDataStore;

    /**
     * Every dependency except the shared-preferences store arrives here, and the body only assigns
     * fields.
     */
    @Inject
    OpCheckoutRepositoryImpl(OpCheckoutApi checkoutApi,
                             OpSessionDataStore sessionDataStore,
                             OpStaticRepository staticRepository,
                             OpSessionRepository sessionRepository,
                             OpCartSessionJsonMapper cartSessionJsonMapper,
                             CheckoutObjectJsonMapper checkoutObjectJsonMapper,
                             ShoppingCartJsonMapper shoppingCartJsonMapper,
                             PayPalUrlJsonMapper payPalUrlJsonMapper,
                             ItemCountJsonMapper itemCountJsonMapper,
                             CheckoutSubmitObjectJsonMapper checkoutSubmitObjectJsonMapper,
                             AddToCartObjectJsonMapper addToCartObjectJsonMapper,
                             SavedForLaterJsonMapper savedForLaterJsonMapper,
                             PaymentJsonMapper paymentJsonMapper,
                             AddressJsonMapper addressJsonMapper) {
        mCheckoutApi = checkoutApi;
        mSessionDataStore = sessionDataStore;
        mStaticRepository = staticRepository;
        this.sessionRepository = sessionRepository;
        this.cartSessionJsonMapper = cartSessionJsonMapper;
        this.checkoutObjectJsonMapper = checkoutObjectJsonMapper;
        this.shoppingCartJsonMapper = shoppingCartJsonMapper;
        this.payPalUrlMapper = payPalUrlJsonMapper;
        this.itemCountJsonMapper = itemCountJsonMapper;
        this.submitObjectJsonMapper = checkoutSubmitObjectJsonMapper;
        this.addToCartObjectJsonMapper = addToCartObjectJsonMapper;
        mSavedForLaterJsonMapper = savedForLaterJsonMapper;
        // Being an inner class, EmailCodeJsonMapper needs this enclosing instance, which is why it
        // is created here rather than injected.
        mEmailCodeJsonMapper = new EmailCodeJsonMapper();
        mPaymentJsonMapper = paymentJsonMapper;
        mAddressJsonMapper = addressJsonMapper;
    }

    @Override
    public Observable<ShoppingCart> mergeCart() {
        // Merges the guest cart into the customer cart using both the customer API key and the
        // guest session key. The empty JsonObject serves as the PATCH body.
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String customerKey = session.getCustomerApiKey();
            String guestKey = session.getGuestSessionKey();
            return api.patchCartsMerge(customerKey, guestKey, new JsonObject());
        };

        // The merge response is discarded. flatMap calls cart() only after the merge emits, so
        // cart() reads the session again at that point and returns the merged cart.
        return session(request)
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> merge() {
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String customerKey = session.getCustomerApiKey();
            String guestKey = session.getGuestSessionKey();
            return api.patchCartsMerge(customerKey, guestKey, new JsonObject());
        };

        // Same PATCH as mergeCart(), but it emits true for the response instead of reloading the
        // cart. Request errors still reach the subscriber.
        return session(request)
                .map(jsonElement -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> replaceCart() {
        // Replaces the customer cart instead of merging into it. It sends the same keys as
        // mergeCart() to the replace endpoint and then reloads through cart().
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String customerKey = session.getCustomerApiKey();
            String guestKey = session.getGuestSessionKey();
            return api.patchCartsReplace(customerKey, guestKey, new JsonObject());
        };

        return session(request)
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> replace() {
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String customerKey = session.getCustomerApiKey();
            String guestKey = session.getGuestSessionKey();
            return api.patchCartsReplace(customerKey, guestKey, new JsonObject());
        };

        // Reports success only, so the caller has to load the cart itself if it needs the result.
        return session(request)
                .map(jsonElement -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> mergeByCode(String code) {
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String apiKey = session.getCustomerApiKey();
            String userAgent = session.getUserAgent();
            String cartSessionKey = session.getCartSessionKey();
            // The mode string selects the behaviour of the shared by-code endpoint;
            // replaceByCode() sends replace to the same call. This request uses the customer API
            // key and the cart session key, not the guest session key used by merge().
            return api.mergeOrReplaceCartByCode(apiKey, userAgent, cartSessionKey, code, "merge", new JsonObject());
        };

        return session(request)
                .map(jsonElement -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> replaceByCode(String code) {
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String apiKey = session.getCustomerApiKey();
            String userAgent = session.getUserAgent();
            String cartSessionKey = session.getCartSessionKey();
            return api.mergeOrReplaceCartByCode(apiKey, userAgent, cartSessionKey, code, "replace", new JsonObject());
        };

        return session(request)
                .map(jsonElement -> true)
                .compose(applySchedulers());
    }

    /**
     * Make sure to pass the correct headers in your request!!!
     */
    @Override
    public Observable<CheckoutObject> order() {
        // Reads the cart as a CheckoutObject using the general API key, the user agent and the
        // cart session key. Most methods below send the same three values.
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String apiKey = session.getApiKey();
            String userAgent = session.getUserAgent();
            String cartSessionKey = session.getCartSessionKey();
            return api.getOrder(apiKey, userAgent, cartSessionKey);
        };

        // session() runs now, when order() is called, so the stored session and the choice of
        // fetching a customer session first are fixed before subscription. retryWhen sits before
        // map, so failed requests are retried under RetryWithDelay.defaultRetry(), while failures
        // inside the mapper are not.
        return session(request)
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> cart() {
        // Same GET as order(), mapped to ShoppingCart and then filled with Country and State
        // objects. Several ShoppingCart-returning methods chain to this after their own request
        // instead of using that request's response.
        return session((session, api) -> api.getOrder(session.getApiKey(), session.getUserAgent(), session.getCartSessionKey()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers())
                ;
    }

    /**
     * Updates only country and state derived entities
     *
     * @return populated shopping cart
     */
    private Func1<ShoppingCart, ShoppingCart> populateCountryAndState() {
        // Mutates and returns the same cart instance. The shipping country and state are looked up
        // whenever their ids are non-null, replacing any objects already set. The payment address
        // country is looked up only while it is still missing, and the payment address state is
        // left as mapped.
        return shoppingCart -> {
            boolean hasCountry;
            boolean hasState;
            if (shoppingCart.getShippingAddress() != null) {
                hasCountry = shoppingCart.getShippingAddress().getCountryId() != null;
                hasState = shoppingCart.getShippingAddress().getStateId() != null;
            } else {
                hasCountry = false;
                hasState = false;
            }

            if (hasCountry) {
                // Blocks the calling thread until the static repository emits.
                // firstOrDefault(null) turns an empty result into a null country, which then
                // overwrites the field.
                Country country = mStaticRepository.country(shoppingCart.getShippingAddress().getCountryId()).toBlocking().firstOrDefault(null);
                shoppingCart.getShippingAddress().setCountry(country);
            }

            if (hasState) {
                State state = mStaticRepository.state(shoppingCart.getShippingAddress().getStateId()).toBlocking().firstOrDefault(null);
                shoppingCart.getShippingAddress().setState(state);
            }

            // hasCountry is reused here for the payment address. It is true only when the payment,
            // its address and its country id all exist and no country object is attached yet.
            boolean hasPayment = shoppingCart.getPayment() != null && shoppingCart.getPayment().getAddress() != null && shoppingCart.getPayment().getAddress().getCountryId() != null;
            hasCountry = hasPayment && shoppingCart.getPayment().getAddress().getCountry() == null;

            if (hasCountry) {
                Country country = mStaticRepository.country(shoppingCart.getPayment().getAddress().getCountryId()).toBlocking().firstOrDefault(null);
                shoppingCart.getPayment().getAddress().setCountry(country);
            }

            return shoppingCart;
        };
    }

    @Override
    public Observable<CheckoutSubmitObject> submitOrder(CheckoutObject checkoutObject, boolean isCustomerOrder) {
        // The body is serialized now, when submitOrder is called, not at subscription. Customer
        // orders use toJson and guest orders use toJsonAsGuest.
        JsonElement jsonBody;
        if (isCustomerOrder) {
            jsonBody = checkoutObjectJsonMapper.toJson(checkoutObject);
        } else {
            jsonBody = checkoutObjectJsonMapper.toJsonAsGuest(checkoutObject);
        }

        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String apiKey = session.getApiKey();
            String userAgent = session.getUserAgent();
            String cartSessionKey = session.getCartSessionKey();
            return api.putOrder(apiKey, userAgent, cartSessionKey, jsonBody);
        };

        return session(request)
                .map(submitObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutSubmitObject> placeCustomerOrder(Payment payment, Address address,
                                                               ShippingMethod shippingMethod,
                                                               String comment, boolean isGrandTotalCovered,
                                                               boolean isPayPal, boolean isElectronicOrder,
                                                               String itarCertificationName) {

        // Builds a body of the shape {op_customer_checkout: {...}}, where the saved payment and
        // shipping address are referenced by id rather than sent in full.
        JsonObject root = new JsonObject();
        JsonObject order = new JsonObject();

        order.addProperty("comment", comment);
        // When gift certificates cover the grand total, no payment id is sent. The address and
        // shippingMethod are read unconditionally here, so both must be non-null on this path.
        if (isGrandTotalCovered) {
            order.addProperty("paymentMethod", "giftcertificate");
            order.addProperty("shippingAddress", address.getId());
            order.addProperty("shippingMethod", shippingMethod.getName());
        } else {
            // Otherwise the saved card is charged by payment id, so payment must be non-null on
            // this path.
            order.addProperty("paymentMethod", "btcreditcard");
            order.addProperty("payment", payment.getId());

            // Electronic orders skip the shipping address, so address may be null only when
            // isElectronicOrder is true and the total is not covered.
            if (!isElectronicOrder) {
                order.addProperty("shippingAddress", address.getId());
            }

            // Only on this path is a null shipping method tolerated, and it is sent as an empty
            // name.
            order.addProperty("shippingMethod", shippingMethod != null ? shippingMethod.getName() : "");
        }

        // The flag is sent as the number 1 and omitted otherwise; this method never sends 0.
        if (isElectronicOrder)
            order.addProperty("isElectronicOrder", 1);

        // TextUtils.isEmpty treats null and the empty string alike, so either omits the field.
        if (!TextUtils.isEmpty(itarCertificationName))
            order.addProperty("itarCertificationName", itarCertificationName);

        // The wrapper key differs from the op_order_checkout wrapper used by the guest and PayPal
        // order methods.
        root.add("op_customer_checkout", order);

        // The body is complete before subscription, and the lambda only supplies the session
        // values.
        return session((session, api) -> api.putOrder(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root))
                .map(submitObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutSubmitObject> placeGuestOrder(String nonce,
                                                            String cardType,
                                                            String lastNumber,
                                                            String paymentType,
                                                            Address shippingAddress,
                                                            Address billingAddress,
                                                            ShippingMethod shippingMethod,
                                                            String comment,
                                                            String email,
                                                            boolean isGrandTotalCovered,
                                                            boolean isPayPal,
                                                            String itarCertificationName) {

        // Guest checkout sends addresses in full through mAddressJsonMapper and pays with a
        // one-time nonce instead of a saved payment id.
        JsonObject root = new JsonObject();
        JsonObject order = new JsonObject();

        order.addProperty("comment", comment);
        // Only the payment method name depends on coverage. The nonce below is sent in both cases.
        if (isGrandTotalCovered) {
            order.addProperty("paymentMethod", "giftcertificate");
        } else {
            order.addProperty("paymentMethod", "btcreditcard");
        }

        // A null shipping address is omitted. A non-null billing address then cannot match it and
        // is sent as paymentAddress.
        if (shippingAddress != null) {
            order.add("shippingAddress", mAddressJsonMapper.toJson(shippingAddress));
        }

        // The billing address is sent only when it differs from the shipping address
        boolean matches = billingAddress == null || Objects.equals(billingAddress, shippingAddress);

        // Objects.equals delegates to Address.equals, so two distinct but identical Address
        // objects match only if Address compares by value. Example: a null billing address gives
        // paymentAsShipping 1 and no paymentAddress, while a billing address unequal to shipping
        // gives 0 plus the full billing address.
        order.addProperty("paymentAsShipping", matches ? "1" : "0");
        if (!matches) {
            order.add("paymentAddress", mAddressJsonMapper.toJson(billingAddress));
        }

        JsonObject paymentObject = new JsonObject();
        // The nonce is nested one level down as {payment: {payment_nonce: ...}}. The customer
        // order, by contrast, sends payment as a plain id.
        paymentObject.addProperty("payment_nonce", nonce);
        order.add("payment", paymentObject);

        // A null shipping method is simply left out of the guest body.
        if (shippingMethod != null) {
            order.addProperty("shippingMethod", shippingMethod.getName());
        }

        // Email is omitted when empty, and itarCertificationName below is treated the same way.
        if (!TextUtilities.isEmpty(email)) {
            order.addProperty("email", email);
        }

        if (!TextUtils.isEmpty(itarCertificationName)) {
            order.addProperty("itarCertificationName", itarCertificationName);
        }

        // Wrapped under op_order_checkout, the same key placePayPalOrder() uses.
        root.add("op_order_checkout", order);

        return session((session, api) -> api.putOrder(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root))
                .map(submitObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutSubmitObject> placePayPalOrder(ShippingMethod shippingMethod,
                                                             String comment, boolean btPayPal,
                                                             String itarCertificationName) {
        JsonObject root = new JsonObject();
        JsonObject order = new JsonObject();

        // A comment is always sent, and a null comment becomes a JSON null member.
        order.addProperty("comment", comment);
        // btPayPal picks btpaypal, otherwise paypalexpress.
        order.addProperty("paymentMethod", btPayPal ? "btpaypal" : "paypalexpress");
        // shippingMethod must be non-null here, because its name is read unconditionally, unlike
        // in placeGuestOrder().
        order.addProperty("shippingMethod", shippingMethod.getName());

        if (!TextUtils.isEmpty(itarCertificationName))
            order.addProperty("itarCertificationName", itarCertificationName);

        // No address, payment or nonce is included; only the comment, the method names and the
        // optional certification name go to the server.
        root.add("op_order_checkout", order);

        return session((session, api) -> api.putOrder(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root))
                .map(submitObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ItemCount> orderSize() {
        // onBackpressureLatest keeps only the newest item if the consumer falls behind. Retries
        // cover the request, and mapping to ItemCount happens after them.
        return session((session, api) -> api.getOrderSize(session.getApiKey(), session.getUserAgent(), session.getCartSessionKey()))
                .onBackpressureLatest()
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(itemCountJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> addItem(String variantSku, String productUrl, String vwitem) {
        // The body is a JSON array holding one item object and is sent as a string. Variant,
        // ProductUrl and vwitem are added as given, and null values become JSON nulls.
        JsonArray root = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Variant", variantSku);
        jsonObject.addProperty("ProductUrl", productUrl);
        jsonObject.addProperty("vwitem", vwitem);
        // PDATA is attached only when its timestamp is positive and younger than PDATA_LIFETIME.
        // Example: stored 3,600,000 ms ago, 3,600,000 < 86,400,000, so it is sent; stored
        // 90,000,000 ms ago, it is too old. A timestamp of 0 also falls through to the else
        // branch, which deletes both preferences.
        long lastTimePdataSent = mSharedPrefsDataStore.getLong("PREF_PDATA_TIMESTAMP");
        if (lastTimePdataSent > 0 && (System.currentTimeMillis() - lastTimePdataSent) < PDATA_LIFETIME) {
            jsonObject.addProperty("PDATA", mSharedPrefsDataStore.getString("PREF_PDATA"));
        } else {
            // Removing the value together with its timestamp keeps the pair consistent, so a stale
            // value cannot be sent by a later call.
            mSharedPrefsDataStore.removePref("PREF_PDATA");
            mSharedPrefsDataStore.removePref("PREF_PDATA_TIMESTAMP");
        }

        root.add(jsonObject);
        // The preference check and any removal happen at call time, before the request is
        // subscribed. The response is mapped to CheckoutObject.
        return session((session, api) -> api.putItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root.toString()))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> addProductToCart(String variantSku, String productUrl, String vwitem) {
        // Same body and PDATA rule as addItem(), but the response maps to ShoppingCart without the
        // country and state lookup that cart() performs.
        JsonArray root = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Variant", variantSku);
        jsonObject.addProperty("ProductUrl", productUrl);
        jsonObject.addProperty("vwitem", vwitem);
        long lastTimePdataSent = mSharedPrefsDataStore.getLong("PREF_PDATA_TIMESTAMP");
        if (lastTimePdataSent > 0 && (System.currentTimeMillis() - lastTimePdataSent) < PDATA_LIFETIME) {
            jsonObject.addProperty("PDATA", mSharedPrefsDataStore.getString("PREF_PDATA"));
        } else {
            mSharedPrefsDataStore.removePref("PREF_PDATA");
            mSharedPrefsDataStore.removePref("PREF_PDATA_TIMESTAMP");
        }

        root.add(jsonObject);
        return session((session, api) -> api.putItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root.toString()))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<ShoppingCart> addGiftCertificateToCart(String variantSku, String productUrl,
                                                             String vwitem,
                                                             Map<String, String> additionalData) {
        // Same base item fields as addItem(), extended with the caller's extra fields.
        JsonArray root = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Variant", variantSku);
        jsonObject.addProperty("ProductUrl", productUrl);
        jsonObject.addProperty("vwitem", vwitem);

        // Extra fields are copied after the fixed ones, and Gson's addProperty replaces an
        // existing member. So a Variant key in additionalData overrides the argument, and a fresh
        // PDATA below overrides any PDATA key. additionalData must be non-null.
        for (String key : additionalData.keySet()) {
            jsonObject.addProperty(key, additionalData.get(key));
        }

        long lastTimePdataSent = mSharedPrefsDataStore.getLong("PREF_PDATA_TIMESTAMP");
        // Same freshness test and cleanup as in addItem().
        if (lastTimePdataSent > 0 && (System.currentTimeMillis() - lastTimePdataSent) < PDATA_LIFETIME) {
            jsonObject.addProperty("PDATA", mSharedPrefsDataStore.getString("PREF_PDATA"));
        } else {
            mSharedPrefsDataStore.removePref("PREF_PDATA");
            mSharedPrefsDataStore.removePref("PREF_PDATA_TIMESTAMP");
        }

        root.add(jsonObject);
        return session((session, api) -> api.putItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root.toString()))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> addBundleToCart(List<AddToCartObject> bundle) {
        // The PDATA rule is applied once for the whole bundle. pdata is null when stale or absent,
        // and is handed to listToJson, which builds the request body from the bundle list.
        long lastTimePdataSent = mSharedPrefsDataStore.getLong("PREF_PDATA_TIMESTAMP");
        String pdata;
        if (lastTimePdataSent > 0 && (System.currentTimeMillis() - lastTimePdataSent) < PDATA_LIFETIME) {
            pdata = mSharedPrefsDataStore.getString("PREF_PDATA");
        } else {
            mSharedPrefsDataStore.removePref("PREF_PDATA");
            mSharedPrefsDataStore.removePref("PREF_PDATA_TIMESTAMP");
            pdata = null;
        }
        return session((session, api) -> api.putItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), addToCartObjectJsonMapper.listToJson(bundle, pdata)))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> addVariantToCart(String variantSku) {
        // Only the variant SKU is sent, without ProductUrl or vwitem. The PDATA rule matches
        // addItem().
        JsonArray root = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("Variant", variantSku);
        long lastTimePdataSent = mSharedPrefsDataStore.getLong("PREF_PDATA_TIMESTAMP");
        if (lastTimePdataSent > 0 && (System.currentTimeMillis() - lastTimePdataSent) < PDATA_LIFETIME) {
            jsonObject.addProperty("PDATA", mSharedPrefsDataStore.getString("PREF_PDATA"));
        } else {
            mSharedPrefsDataStore.removePref("PREF_PDATA");
            mSharedPrefsDataStore.removePref("PREF_PDATA_TIMESTAMP");
        }
        root.add(jsonObject);
        return session((session, api) -> api.putItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), root.toString()))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<CheckoutObject> removeItem(String hash) {
        // Removal is a move of the item identified by hash from the cart list to remove_list.
        // restoreItem() moves it back, so a removed item can still be restored.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, "cart", "remove_list"))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> removeProduct(String hash) {
        // Same move as removeItem(), with the result mapped to ShoppingCart and its country and
        // state filled in.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, "cart", "remove_list"))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> removeProducts(List<String> hashes) {
        // Removes several hashes in one call, discards that response and reloads through cart(),
        // so an empty list still costs two requests.
        return session((session, api) -> api.removeItems(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hashes))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> restoreItem(String hash) {
        // The reverse move of removeItem(): from remove_list back to cart.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, "remove_list", "cart"))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> restoreProduct(String hash) {
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, "remove_list", "cart"))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> saveProductForLater(String hash, boolean isRemovedFromStock) {
        // The source list is remove_list when isRemovedFromStock is true and cart otherwise. The
        // target is save_for_later in both cases.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, isRemovedFromStock ? "remove_list" : "cart", "save_for_later"))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());

    }

    @Override
    public Observable<ShoppingCart> restoreProductFromSaveForLater(String productHash) {
        // Moves the item from save_for_later back into cart and returns the populated cart.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), productHash, "save_for_later", "cart"))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<ShoppingCart> removeProductFromSavedForLater(String hash) {
        // Moves the item from save_for_later into remove_list rather than deleting it outright.
        return session((session, api) -> api.postMoveItem(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), hash, "save_for_later", "remove_list"))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    @Override
    public Observable<List<SavedForLaterItem>> getSavedForLaterList() {
        // Any error, from the request or from the mapper, becomes an empty list. Subscribers
        // therefore cannot tell a failure from an empty saved-for-later list.
        return session((session, api) -> api.getSavedForLaterList(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), "save_for_later"))
                .map(mSavedForLaterJsonMapper::fromJson)
                .onErrorReturn(throwable -> Collections.emptyList())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> changeItemCount(String hash, String count) {
        // The quantity goes as a single form field keyed by the item hash. Example: hash ab12 and
        // count 3 give items[ab12]=3. The count is passed as text and is not checked here.
        Map<String, String> params = new HashMap<>();
        params.put("items[" + hash + "]", count);

        return session((session, api) -> api.patchItemCount(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), params))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> updateItemQuantity(String hash, String count) {
        // Same request as changeItemCount(), mapped to ShoppingCart without the country and state
        // lookup.
        Map<String, String> params = new HashMap<>();
        params.put("items[" + hash + "]", count);

        return session((session, api) -> api.patchItemCount(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), params))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> applyCoupon(String couponCode) {
        // Returns a CheckoutObject; applyCouponCode() sends the same request but maps to
        // ShoppingCart.
        return session((session, api) -> api.putCoupon(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), couponCode))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> deleteCoupon() {
        // An empty string is passed as the coupon argument, so no specific coupon is named in the
        // delete call.
        return session((session, api) -> api.deleteCoupon(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), ""))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> shippingMethod(String zip, Integer countryId) {
        // countryId is boxed and is passed to the API as given, including null.
        return session((session, api) -> api.getShippingMethods(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), zip, countryId))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> getShippingMethods(Country country, String zipCode) {
        // country must be non-null because getCountryId() is read inside the lambda. Unlike
        // shippingMethod(), this variant retries and fills in country and state.
        return session((session, api) -> api.getShippingMethods(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), zipCode, country.getCountryId()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setShippingMethod(String shippingMethodName) {
        return session((session, api) -> api.putShippingMethod(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), shippingMethodName))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<ShoppingCart> setShippingMethod(ShippingMethod shippingMethod) {
        // shippingMethod must be non-null, since only its name is sent.
        return session((session, api) -> api.putShippingMethod(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), shippingMethod.getName()))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    @Override
    public Observable<PayPalUrl> payPalUrl() {
        // The fixed cart argument is passed with the session values, and the response is mapped to
        // PayPalUrl.
        return session((session, api) -> api.getPayPalUrl(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), "cart"))
                .map(payPalUrlMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * Selects a saved payment on the cart by id and returns the raw response. It is shared by
     * setPaymentMethod(), setPayment() and both apply-preferred methods, which each chain their
     * own reload.
     */
    private Observable<JsonElement> patchPayment(Payment payment) {

        return session((session, api) -> api.patchPaymentMethod(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), payment.getId())).compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setPaymentMethod(Payment payment) {

        // order() is called only after the patch emits, so the CheckoutObject returned is read
        // after the payment change.
        return patchPayment(payment)
                .flatMap(e -> order())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> setPayment(Payment payment) {
        // Same patch as setPaymentMethod(), followed by a cart() reload instead of order().
        return patchPayment(payment)
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setShippingAddress(Address address) {
        // Sends every address field whether or not a saved id exists, and adds the id only when it
        // is non-null and not 0. fullName joins first and last name with one space. String
        // concatenation and String.valueOf render a null name part or a null country id as the
        // text null.
        Map<String, String> params = new HashMap<>();
        if (address.getId() != null && !address.getId().equalsIgnoreCase("0")) {
            params.put("id", address.getId());
        }
        params.put("title", address.getTitle());
        params.put("firstName", address.getFirstName());
        params.put("lastName", address.getLastName());
        params.put("fullName", address.getFirstName() + " " + address
                .getLastName());
        params.put("company", address.getCompany());
        params.put("phone", address.getPhone());
        params.put("addressOne", address.getAddressOne());
        params.put("addressTwo", address.getAddressTwo());
        params.put("city", address.getCity());
        params.put("state", address.getStateId());
        params.put("zip", address.getZip());
        params.put("country", String.valueOf(address.getCountryId()));
        params.put("primary", String.valueOf(address.isPrimary()));

        return session((session, api) -> api.patchShippingAddress(session.getApiKey(),
                session.getUserAgent(), session.getCartSessionKey(), params))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> setShipping(Address address) {
        // Unlike setShippingAddress(), this uses addressAsMap(), which sends only the id for a
        // saved address.
        return session((session, api) -> api.patchShippingAddress(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), addressAsMap(address)))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    /**
     * A saved address, meaning a non-empty id other than 0, is sent as customerAddressUuid alone
     * and the method returns early. Otherwise every field is sent with no id. Example: id 42 gives
     * {customerAddressUuid=42}, while id 0 or an empty id gives the full field map.
     */
    private Map<String, String> addressAsMap(Address address) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtilities.isEmpty(address.getId()) && !address.getId().equals("0")) {
            params.put("customerAddressUuid", address.getId());
            return params;
        }
        params.put("title", address.getTitle());
        params.put("firstName", address.getFirstName());
        params.put("lastName", address.getLastName());
        params.put("fullName", address.getFirstName() + " " + address.getLastName());
        params.put("company", address.getCompany());
        params.put("phone", address.getPhone());
        params.put("addressOne", address.getAddressOne());
        params.put("addressTwo", address.getAddressTwo());
        params.put("city", address.getCity());
        params.put("state", address.getStateId());
        params.put("zip", address.getZip());
        params.put("country", String.valueOf(address.getCountryId()));
        params.put("primary", String.valueOf(address.isPrimary()));
        return params;
    }

    @Override
    public Observable<CheckoutObject> applyGiftCertificate(String giftCertificate) {
        return session((session, api) -> api.putGiftCertificate(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), giftCertificate))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyGiftCertificate(GiftCertificate giftCertificate) {
        // giftCertificate must be non-null, and only its code is sent.
        return session((session, api) -> api.putGiftCertificate(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), giftCertificate.getCode()))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> removeGiftCertificate(String giftCertificate) {
        // Removes the certificate named by the given code and returns the CheckoutObject from the
        // response.
        return session((session, api) -> api.deleteGiftCertificate(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), giftCertificate))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> removeGiftCertificate(GiftCertificate giftCertificate) {
        // Object variant of the removal: sends getCode() and maps to ShoppingCart.
        return session((session, api) -> api.deleteGiftCertificate(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), giftCertificate.getCode()))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> removeCredits(String credits, boolean isDollar) {
        // isDollar true selects promo_credit and false selects store_credit; applyCredits() uses
        // the same mapping.
        String typeOfCredits = isDollar ? "promo_credit" : "store_credit";

        return session((session, api) -> api.removeCredits(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), credits, typeOfCredits))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> applyCredits(String credits, boolean isDollar) {
        String typeOfCredits = isDollar ? "promo_credit" : "store_credit";

        return session((session, api) -> api.applyCredits(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), credits, typeOfCredits))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyStoreCredits(String amount) {
        // Store credit given as text. The response is dropped and the cart reloaded through
        // cart().
        return session((session, api) -> api.applyCredits(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), amount, "store_credit"))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyStoreCredits(float storeCredit) {
        // Float overload of the store-credit call, passing the amount to the matching api
        // overload.
        return session((session, api) -> api.applyCredits(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), storeCredit, "store_credit"))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyPromoCredits(float promoCredit) {
        // Same shape as the float store-credit call but typed promo_credit; the response is
        // dropped and the cart reloaded.
        return session((session, api) -> api.applyCredits(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), promoCredit, "promo_credit"))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyCouponCode(String couponCode) {
        // Same PUT as applyCoupon(), mapped to ShoppingCart without the country and state lookup.
        return session((session, api) -> api.putCoupon(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), couponCode))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> removeCoupon() {
        // Same empty coupon argument as deleteCoupon(), mapped to ShoppingCart.
        return session((session, api) -> api.deleteCoupon(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), ""))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> retrieveCart(String cartCode) {
        // Emits true for any successful response and ignores its body. retrieveShoppingCart()
        // calls the same endpoint but returns the message field.
        return session((session, api) -> api.retrieveCart(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), cartCode))
                .map(jsonElement -> true)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CartCode> cartCode() {
        // Requests a share code for the current cart, passing an empty string as the last
        // argument.
        ApiRequest<JsonElement, OpCheckoutApi> request = (session, api) -> {
            String apiKey = session.getApiKey();
            String userAgent = session.getUserAgent();
            String cartSessionKey = session.getCartSessionKey();
            return api.getCartCode(apiKey, userAgent, cartSessionKey, "");
        };
        return session(request)
                .map(jsonElement -> {
                    // A null response yields a null CartCode instead of an error, since RxJava 1
                    // allows null items.
                    if (jsonElement == null) {
                        return null;
                    }
                    // Reads sharecart_code through the session mapper's generic getString;
                    // EmailCodeJsonMapper reads the same field.
                    String code = cartSessionJsonMapper.getString(jsonElement, "sharecart_code");
                    return new CartCode(code);
                })
                .compose(applySchedulers());

    }

    @Override
    public Observable<CheckoutObject> sendCartToEmail(String userEmail) {
        return session((session, api) -> api.putCartToEmail(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), userEmail))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> emailShoppingCart(String email) {
        return session((session, api) -> api.putCartToEmail(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), email))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<String> retrieveShoppingCart(String code) {
        // Returns the server's message text for the retrieved cart instead of a success flag.
        return session((session, api) ->
                api.retrieveCart(session.getApiKey(), session.getUserAgent(),
                        session.getCartSessionKey(), code))
                .flatMap(element -> {
                    // Only IllegalStateException, thrown when the body is not a JSON object, and
                    // NullPointerException, thrown when it has no message member, become an empty
                    // string. Any other exception thrown here propagates as an error.
                    try {
                        return Observable.just(element.getAsJsonObject()
                                .get("message")
                                .getAsString());
                    } catch (IllegalStateException | NullPointerException exc) {
                        exc.printStackTrace();
                        return Observable.just("");
                    }
                })
                .compose(applySchedulers());
    }

    @Override
    public Observable<String> getCartCode() {
        // Reuses the cart-to-email endpoint with an empty email to obtain the share code, which
        // EmailCodeJsonMapper reads from sharecart_code.
        return session((session, api) -> api.putCartToEmail(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), ""))
                .map(mEmailCodeJsonMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> applyPreferredData(CheckoutObject checkoutObject) {
        // getPreferredData() must be non-null. Either the preferred payment or the preferred
        // shipping may be null, and that step is then skipped.
        Payment payment = checkoutObject.getPreferredData().getPayment();
        Address address = checkoutObject.getPreferredData().getShipping();
        Observable<JsonElement> obsPayment;
        Observable<CheckoutObject> obsAddress;

        if (payment == null) {
            // Observable.just(null) emits one null item, so the flatMap chain below still moves on
            // to the next step.
            obsPayment = Observable.just(null);
        } else {
            obsPayment = patchPayment(payment);
        }

        if (address == null) {
            obsAddress = Observable.just(null);
        } else {
            obsAddress = setShippingAddress(address);
        }

        // Both step observables were created above, so session() has already run for each at call
        // time. They are subscribed in order because each flatMap subscribes to the next only
        // after the previous emits, and order() reloads last.
        return obsPayment
                .flatMap(accept -> obsAddress)
                .flatMap(accept -> order())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyPreferred(Address address, Payment payment) {
        // ShoppingCart counterpart of applyPreferredData(): it patches the payment by id, sets the
        // address through setShipping() and then reloads once through cart().
        Observable<JsonElement> obsPayment = payment == null ? Observable.just(null)
                : patchPayment(payment);
        Observable<ShoppingCart> obsAddress = address == null ? Observable.just(null)
                : setShipping(address);

        return obsPayment
                .flatMap(dummy -> obsAddress)
                .flatMap(dummy -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setPaymentMethodCreditCard() {
        // Selects credit card as the payment method by its PaymentMethod value with an empty body,
        // then reloads the order as a CheckoutObject.
        return session((session, api) -> api.putPaymentMethod(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), PaymentMethod.CREDITCARD.value(), new JsonObject()))
                .flatMap(element -> order())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> updatePaymentMethodCreditCard() {
        // Same PUT as setPaymentMethodCreditCard(), followed by a cart() reload.
        return session((session, api) -> api.putPaymentMethod(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), PaymentMethod.CREDITCARD.value(), new JsonObject()))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setPaymentMethodCreditCard(Address shippingAddress) {
        // The CheckoutObject from the first step is discarded, and the result emitted is the one
        // returned by setShippingAddress().
        return setPaymentMethodCreditCard()
                .flatMap(checkoutObject -> setShippingAddress(shippingAddress))
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setPaymentMethodPayPal(String token) {
        // Attaches the given token as a PayPal payment with an empty body, ignores the response
        // and reloads the order.
        return session((session, api) -> api.putPayPalAsPayment(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), token, new JsonObject()))
                .flatMap(element -> order())
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> updatePaymentMethodPayPal(String token) {
        // Same PUT as setPaymentMethodPayPal(), reloaded as a ShoppingCart.
        return session((session, api) -> api.putPayPalAsPayment(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), token, new JsonObject()))
                .flatMap(element -> cart())
                .compose(applySchedulers());
    }

    /**
     * PayPal braintree integration
     *
     * @param accountNonce paypal nonce
     * @param amount       amount passed along with the nonce
     * @return updated shopping cart
     */
    @Override
    public Observable<ShoppingCart> updatePaymentMethodBraintreePayPal(PayPalAccountNonce accountNonce,
                                                                       String amount) {
        // The body is built now, at call time, from the nonce and amount by
        // PayPalPayment.convertToJson.
        JsonElement body = PayPalPayment.convertToJson(accountNonce, amount);

        // The V3 endpoint's response is ignored and the cart reloaded.
        return session((session, api) ->
                api.setPayPalPaymentV3(session.getApiKey(), session.getUserAgent(),
                        session.getCartSessionKey(), body))
                .flatMap(route -> cart())
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> setPaymentMethodCreditCard(Payment payment) {
        // Four requests run in order: select credit card, reload the order, patch the saved
        // payment, reload the order again. Only the last CheckoutObject is emitted.
        return setPaymentMethodCreditCard()
                .flatMap(checkoutObject -> setPaymentMethod(payment))
                .compose(applySchedulers());
    }

    @Override
    public Observable<CheckoutObject> reserveAgain(String itemHash) {
        // Sends the item hash and maps the response to CheckoutObject.
        return session((session, api) -> api.reserveAgain(session.getApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), itemHash))
                .map(checkoutObjectJsonMapper::fromJson)
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<Payment> getPaymentMethod(String paymentId) {
        // Uses the customer API key rather than the general one. The payment object is taken from
        // the payment member of the response before mapping.
        return session((session, api) -> api.getPaymentById(session.getCustomerApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), paymentId))
                .map(jsonElement -> mPaymentJsonMapper.fromJson(mPaymentJsonMapper.getJsonElement(jsonElement, "payment")))
                .compose(applySchedulers());
    }

    @Override
    public Observable<ShoppingCart> applyTaxRelief(boolean isApplied) {
        // Sends 1 to apply tax relief and 0 to remove it, using the customer API key.
        return session((session, api) -> api.applyTaxRelief(session.getCustomerApiKey(), session.getUserAgent(),
                session.getCartSessionKey(), isApplied ? 1 : 0))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers())
                ;
    }

    @Override
    public Observable<ShoppingCart> setBillingAddress(Address address) {
        // Builds the same full field map as setShippingAddress(), including the id only when it is
        // non-null and not 0.
        Map<String, String> params = new HashMap<>();
        if (address.getId() != null && !address.getId().equalsIgnoreCase("0")) {
            params.put("id", address.getId());
        }
        params.put("title", address.getTitle());
        params.put("firstName", address.getFirstName());
        params.put("lastName", address.getLastName());
        params.put("fullName", address.getFirstName() + " " + address
                .getLastName());
        params.put("company", address.getCompany());
        params.put("phone", address.getPhone());
        params.put("addressOne", address.getAddressOne());
        params.put("addressTwo", address.getAddressTwo());
        params.put("city", address.getCity());
        params.put("state", address.getStateId());
        params.put("zip", address.getZip());
        params.put("country", String.valueOf(address.getCountryId()));
        params.put("primary", String.valueOf(address.isPrimary()));

        // The result is mapped to ShoppingCart without the country and state lookup.
        return session((session, api) -> api.patchBillingAddress(session.getApiKey(),
                session.getUserAgent(), session.getCartSessionKey(), params))
                .map(shoppingCartJsonMapper::fromJson)
                .compose(applySchedulers())
                ;
    }

    /**
     * Decides per call how the request is authenticated. Example: with a customer API key set and
     * an empty customer session key, obtainCustomerSession() runs first. With the customer session
     * key already set, or with no customer API key at all, the request runs directly with the
     * stored session.
     */
    private Observable<JsonElement> session(ApiRequest<JsonElement, OpCheckoutApi> request) {
        OpSession session = mSessionDataStore.session();
        // Only these two keys drive the decision. The guest and cart session keys play no part in
        // it.
        boolean hasCustomerKey = !TextUtilities.isEmpty(session.getCustomerApiKey());
        boolean hasCustomerSessionKey = !TextUtilities.isEmpty(session.getCustomerSessionKey());


        // The session is read once in this method, when the public method runs, not when the
        // returned Observable is subscribed.
        return hasCustomerKey && !hasCustomerSessionKey
                ? obtainCustomerSession(request, session)
                : request.call(session, mCheckoutApi);
    }

    /**
     * Fetches a customer session with the customer API key and user agent, stores the returned key
     * and then runs the original request with the updated session.
     */
    private Observable<JsonElement> obtainCustomerSession(ApiRequest<JsonElement, OpCheckoutApi> request, OpSession oldSession) {
        return mCheckoutApi.getSession(oldSession.getCustomerApiKey(), oldSession.getUserAgent())
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof OpUnauthorizedException) {
                        mSessionDataStore.invalidate();
                    }
                    return Observable.error(throwable);
                })
                .map(this.cartSessionJsonMapper::fromJson)
                .map(customerKey -> {
                    // The session is re-read from the store rather than taken from oldSession, so
                    // changes made since session() ran are kept. Only the customer session key is
                    // replaced, and it is persisted before the request runs.
                    OpSession session = mSessionDataStore.session();
                    session.setCustomerSessionKey(customerKey);
                    mSessionDataStore.update(session);
                    return session;
                })
                .flatMap(session -> request.call(session, mCheckoutApi));
    }

    @Override
    public Observable<ShoppingCart> removeAmmo() {
        // Uses the customer API key with an empty body, then maps and fills the cart like cart().
        return session((session, api) -> api.removeAmmo(session.getCustomerApiKey(),
                session.getUserAgent(), session.getCartSessionKey(), new JsonObject()))
                .map(shoppingCartJsonMapper::fromJson)
                .map(populateCountryAndState())
                .compose(applySchedulers());
    }

    /**
     * Stores a guest session key parsed from a session response, mirroring the customer-key update
     * in obtainCustomerSession().
     */
    private OpSession updateGuestSession(JsonElement jsonElement) {
        String guestSessionKey = cartSessionJsonMapper.fromJson(jsonElement);
        OpSession session = mSessionDataStore.session();
        session.setGuestSessionKey(guestSessionKey);
        mSessionDataStore.update(session);
        return session;
    }

    /**
     * Decode-only mapper for the share-code response.
     */
    private class EmailCodeJsonMapper extends OpJsonMapper<String> {
        @Override
        public String fromJson(JsonElement jsonElement) {
            // The body is checked with assertJsonObject before the sharecart_code field is read.
            assertJsonObject(jsonElement);
            return getString(jsonElement, "sharecart_code");
        }

        @Override
        public JsonElement toJson(String string) {
            // Encoding is not supported: calling toJson throws UnsupportedOperationException.
            throw new UnsupportedOperationException("Should not be used!");
        }
    }
}
