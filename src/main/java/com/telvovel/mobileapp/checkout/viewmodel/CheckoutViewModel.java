/*
 * Holds the state of one checkout flow (addresses, email, payment choice, shipping method, comment
 * and certification name) and hands it to ShoppingCartManager, which updates the cart and places
 * the order. The constructor subscribes to the customer and cart streams. Each cart emission
 * passes through setShoppingCart, which refreshes the cached address, payment and shipping method
 * and recomputes the PayPal credit flag. For guests, email and addresses are written to
 * CheckoutSharedPrefs and read back lazily by the getters. After placeOrder succeeds, the order
 * and catalog data are pushed into BehaviorSubjects, and for guests a timer reports when the
 * post-order window has run out.
 */
package com.telvovel.mobileapp.checkout.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.braintreepayments.api.models.PayPalAccountNonce;
import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.checkout.internal.sharedprefs.CheckoutSharedPrefs;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.exception.api.OpBadRequestException;
import com.telvovel.opcart.commons.domain.model.OpSession;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.HomeBrand;
import com.telvovel.opcart.commons.domain.model.config.RemoteConfig;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.analytics.AnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.config.ConfigurationRepository;
import com.telvovel.opcart.commons.domain.repository.local.StaticRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.customer.Customer;
import com.telvovel.opcart.commons.legacy.models.deals.Deals;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class CheckoutViewModel extends BaseViewModel {

    private final AuthorizationManager mAuthorizationManager;
    private final OpCatalogRepository mCatalogRepository;
    private final ShoppingCartManager mShoppingCartManager;
    private final OpAccountRepository mAccountRepository;
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final CheckoutSharedPrefs mSharedPrefs;
    private final StaticRepository mStaticRepository;
    private final AnalyticsRepository mAnalyticsRepositoryKt;

    /**
     * Null means the user is treated as a guest; isCustomer() only checks this field, so every
     * customer/guest branch below depends on the customer stream having emitted.
     */
    private Customer mCustomer;

    /**
     * Replaced by the cart's shipping address only when that address is valid; otherwise the last
     * value set here or loaded from prefs is kept.
     */
    private Address mShippingAddress;
    private Address mBillingAddress;

    private String mComment;
    private String mEmail;

    /**
     * Cached by onBraintreeToken() and reset by clearToken(), so a new token is fetched only when
     * this is null or empty.
     */
    private String mBraintreeToken;

    /**
     * For customers this mirrors the cart's payment (or its preferred method). savePaymentMethod()
     * nulls it so that getPayment() rebuilds it from the newly committed nonce.
     */
    private Payment mPayment;

    private ShippingMethod mShippingMethod;

    private  String mItarCertificationName;

    /**
     * Committed card choice. Guest orders and getPayment() read it; pending choices live in the
     * intermediate fields below.
     */
    private CardNonce mPaymentMethodNonce;
    private PaymentMethodType mPaymentMethodType;

    /** Pending payment method, committed by savePaymentMethod() or dropped by clearIntermediatePaymentMethod() */
    private CardNonce mPaymentIntermediateMethodNonce;
    private PaymentMethodType mPaymentIntermediateMethodType;

    /**
     * 15 * 60 * 1000 = 900000 ms, the time after placing a guest order at which
     * startTimeExpireCheck reports expiry.
     */
    private final long BIND_ORDER_EXPIRY_TIME = 15 * 60 * 1000;

    /**
     * A BehaviorSubject replays the last placed order to any observer that subscribes after
     * placeOrder finished.
     */
    private final BehaviorSubject<Order> mOrder = BehaviorSubject.create();

    private final BehaviorSubject<List<HomeBrand>> mFeaturedBrands = BehaviorSubject.create();
    private final BehaviorSubject<Deals> mFeaturedDeals = BehaviorSubject.create();
    private final BehaviorSubject<Integer> mBrands = BehaviorSubject.create();

    private final BehaviorSubject<Boolean> mOnTimeExpired = BehaviorSubject.create();
    /**
     * Receives only OpBadRequestException from applyCoupon; other coupon failures go to the
     * general error stream.
     */
    private final BehaviorSubject<Throwable> mApplyCouponError = BehaviorSubject.create();
    private boolean mIsItarCertificationSkipped = false;

    /**
     * Starts with the synchronous config() value, so checkPayPalCreditAllowed has something to
     * test before fetch() delivers.
     */
    private RemoteConfig mRemoteConfig;
    /**
     * Starts false and is recomputed by checkPayPalCreditAllowed on every cart and every config
     * update.
     */
    private final MutableLiveData<Boolean> mPayPalCredit = new MutableLiveData<>(false);

    //------------------------

    @Inject CheckoutViewModel(
            AuthorizationManager authorizationManager,
            OpCatalogRepository catalogRepository,
            ShoppingCartManager shoppingCartManager,
            OpAccountRepository accountRepository,
            OpAnalyticsRepository analyticsRepository,
            AnalyticsRepository analyticsRepositoryKt,
            CheckoutSharedPrefs sharedPrefs,
            StaticRepository staticRepository,
            ConfigurationRepository configurationRepository) {
        mAuthorizationManager = authorizationManager;
        mCatalogRepository = catalogRepository;
        mShoppingCartManager = shoppingCartManager;
        mAccountRepository = accountRepository;
        mAnalyticsRepository = analyticsRepository;
        mSharedPrefs = sharedPrefs;
        mStaticRepository = staticRepository;
        mAnalyticsRepositoryKt = analyticsRepositoryKt;

        // Starts the first cart load before the subscriptions below are set up; the
        // preferred-address logic in reloadCart runs in its completion callback.
        reloadCart();

        // Errors on the customer stream become null, so a failure there makes the flow behave as
        // guest checkout rather than surfacing an error.
        subscribe(
                authorizationManager.customer().onErrorReturn(e -> null),
                mCustomer -> this.mCustomer = mCustomer);

        subscribe(
                shoppingCartManager.shoppingCart(),
                this::setShoppingCart);

        // observeForever ignores any lifecycle, so every fetch result replaces the config and
        // re-evaluates the PayPal credit flag for as long as the observer stays registered.
        mRemoteConfig = configurationRepository.config();
        configurationRepository
                .fetch()
                .observeForever(mRemoteConfig -> {
                    this.mRemoteConfig = mRemoteConfig;
                    checkPayPalCreditAllowed();
                });
    }

    //------------------------

    @Override
    public Observable<Boolean> loading() {
        // Combines the base, cart-manager and authorization loading streams into one flag for the
        // screen.
        return combine(
                super.loading(),
                mShoppingCartManager.loading(),
                mAuthorizationManager.loading());
    }

    @Override
    public Observable<Throwable> error() {
        // Coupon bad-request errors do not appear here because applyCoupon routes them to
        // mApplyCouponError.
        return Observable.merge(
                mShoppingCartManager.error(),
                super.error());
    }

    public Observable<Throwable> applyCouponError() {
        return mApplyCouponError.asObservable();
    }

    public LiveData<Boolean> onPayPalCredit() {
        return mPayPalCredit;
    }

    /**
     * Example: the cart comes back with no shipping address, a preferred address and no identity
     * conflict, so the preferred address is applied with force = true. Force skips the equality
     * check, which matters when mShippingAddress already equals the preferred address.
     */
    public void reloadCart() {
        mShoppingCartManager.reloadCart(() -> {
            ShoppingCart shoppingCart = mShoppingCartManager.getShoppingCart();

            //NB: Preferred shipping address is applied only when the cart has no valid shipping address
            boolean shouldSetDefaultShippingAddress = (shoppingCart.getShippingAddress() == null
                    || !shoppingCart.getShippingAddress().isValid())
                    && shoppingCart.getPreferredShippingAddress() != null
                    && !shoppingCart.hasConfirmIdentityConflict();

            // Through setShippingAddress, which holds the address at once: a screen that reads it
            // on the cart sent back may run before this view model's own cart subscriber.
            if (shouldSetDefaultShippingAddress) {
                setShippingAddress(shoppingCart.getPreferredShippingAddress(), true);
            }
        });
    }

    /**
     * A non-empty cached token is emitted as is. Otherwise the customer or guest token source is
     * used, chosen by isCustomer() at the moment this method is called, and the emitted token is
     * cached.
     */
    public Observable<String> onBraintreeToken() {
        return Observable.just(mBraintreeToken)
                .filter(s -> !TextUtilities.isEmpty(s))
                .switchIfEmpty(isCustomer()
                        ? mAccountRepository.braintreeClientToken()
                        : mAccountRepository.braintreeGuestToken())
                .doOnNext(token -> this.mBraintreeToken = token);
    }

    public Observable<ShoppingCart> shoppingCart() {
        return mShoppingCartManager.shoppingCart();
    }

    public Observable<Order> order() {
        // onBackpressureDrop discards orders a slow subscriber cannot take instead of buffering
        // them.
        return mOrder.asObservable().onBackpressureDrop();
    }

    public Observable<List<HomeBrand>> featuredBrands() {
        return mFeaturedBrands.asObservable().onBackpressureDrop();
    }

    public Observable<Deals> featuredDeals() {
        return mFeaturedDeals.asObservable().onBackpressureDrop();
    }

    public Observable<Integer> brands() {
        return mBrands.asObservable().onBackpressureDrop();
    }

    public Observable<Boolean> onTimeExpired() {
        return mOnTimeExpired.asObservable();
    }

    public ShoppingCart getShoppingCart() {
        return mShoppingCartManager.getShoppingCart();
    }

    /**
     * A PayPal payment takes priority and uses the email held by the cart manager. Customers use
     * their account email. Guests get the cached value, filled once from prefs when it is still
     * null.
     */
    public String getEmail() {
        if (isPaymentMethodPayPal()) {
            return mShoppingCartManager.getEmail();
        } else if (isCustomer()) {
            return mCustomer == null ? null : mCustomer.getEmail();
        } else {
            if (mEmail == null) {
                mEmail = mSharedPrefs.loadEmail();
            }

            return mEmail;
        }
    }

    /**
     * Equal values, including two nulls, return early so prefs are written only on a real change.
     */
    public void setEmail(String email) {
        if (Objects.equals(mEmail, email)) {
            return;
        }

        mEmail = email;

        mSharedPrefs.saveEmail(email);
    }

    public boolean isCustomer() {
        return mCustomer != null;
    }

    public CardNonce getPaymentMethodNonce() {
        // A pending choice hides the committed one. Example: with Visa committed and Mastercard
        // pending, Mastercard is returned until the pending choice is saved or cleared.
        return mPaymentIntermediateMethodNonce == null ? mPaymentMethodNonce : mPaymentIntermediateMethodNonce;
    }

    public PaymentMethodType getPaymentMethodType() {
        return mPaymentIntermediateMethodType == null ? mPaymentMethodType : mPaymentIntermediateMethodType;
    }

    /**
     * Commits directly, leaving the pending fields and the cached mPayment untouched.
     */
    public void setPaymentMethod(CardNonce paymentMethodNonce, PaymentMethodType paymentMethodType) {
        mPaymentMethodNonce = paymentMethodNonce;
        mPaymentMethodType = paymentMethodType;
    }

    public void setIntermediatePaymentMethod(CardNonce paymentMethodNonce, PaymentMethodType paymentMethodType) {
        mPaymentIntermediateMethodNonce = paymentMethodNonce;
        mPaymentIntermediateMethodType = paymentMethodType;
    }

    public void clearIntermediatePaymentMethod() {
        mPaymentIntermediateMethodNonce = null;
        mPaymentIntermediateMethodType = null;
    }

    public void savePaymentMethod() {
        // A pending choice is committed only when both nonce and type are set; a half-set pending
        // choice is still dropped by the clear below.
        if (mPaymentIntermediateMethodNonce != null &&
                mPaymentIntermediateMethodType != null) {
            mPaymentMethodNonce = mPaymentIntermediateMethodNonce;
            mPaymentMethodType = mPaymentIntermediateMethodType;
            mPayment = null;
        }
        clearIntermediatePaymentMethod();
    }

    /**
     * A cart that already has a shipping method, or an address without country or zip, needs no
     * request, so the cart stream is returned as is.
     */
    public Observable<ShoppingCart> getShippingMethods() {
        if (mShippingMethod != null
                || mShippingAddress == null
                || mShippingAddress.getCountry() == null
                || TextUtilities.isEmpty(mShippingAddress.getZip())) {
            return shoppingCart();
        }

        loading(
                mShoppingCartManager.getShippingMethods(mShippingAddress.getCountry(), mShippingAddress.getZip()),
                this::setShoppingCart);

        // skip(1) drops the first cart delivered to the subscriber, so the caller reacts to a
        // later emission, expected to follow the shipping-methods request above.
        return shoppingCart().skip(1);
    }

    /**
     * Always overwrites mShippingMethod, possibly with null, which lets getShippingMethods()
     * request methods again. Payment is taken from the cart only for customers, falling back to
     * the preferred method when the cart has none.
     */
    private void setShoppingCart(ShoppingCart shoppingCart) {

        mShippingAddress = shoppingCart.getShippingAddress() != null && shoppingCart.getShippingAddress().isValid() ? shoppingCart.getShippingAddress() : mShippingAddress;

        if (isCustomer()) {
            mPayment = shoppingCart.getPayment() == null ? shoppingCart.getPreferredPaymentMethod() : shoppingCart.getPayment();
        }
        mShippingMethod = shoppingCart.getShippingMethod();
        checkPayPalCreditAllowed();
    }

    public Payment getPayment() {

        // Built lazily from the committed nonce, its type and the billing address at that moment.
        // Once built it is cached, so a later billing change does not reach it until mPayment is
        // nulled again.
        if (mPayment == null && mPaymentMethodNonce != null && mPaymentMethodType != null) {
            mPayment = new Payment(
                    mPaymentMethodType.getCanonicalName(),
                    mPaymentMethodNonce.getLastTwo(),
                    mBillingAddress);
        }
        return mPayment;
    }

    /**
     * The resulting cart goes through setShoppingCart, which for customers can replace mPayment
     * with the payment the cart reports.
     */
    public void setPayment(Payment payment) {
        if (Objects.equals(mPayment, payment)) {
            return;
        }

        mPayment = payment;

        loading(
                mShoppingCartManager.setPaymentMethod(payment),
                this::setShoppingCart);
    }

    public Address getShippingAddress() {

        // Customers rely only on the cart-derived address; guests fall back to the address stored
        // in prefs when nothing is cached.
        if (isCustomer()) {
            return mShippingAddress;
        }
        if (mShippingAddress == null) {
            mShippingAddress = mSharedPrefs.loadGuestShippingAddress();
        }

        return mShippingAddress;
    }

    /**
     * The force flag lets reloadCart resend an address that is equal to the cached one. A null
     * address is cached and, for guests, saved, but no cart request is made.
     */
    public void setShippingAddress(Address shipping, boolean force) {

        if (!force && Objects.equals(mShippingAddress, shipping)) {
            return;
        }

        mShippingAddress = shipping != null ? shipping.copy() : null;


        if (!isCustomer()) {
            mSharedPrefs.saveGuestShippingAddress(shipping);
        }

        if (shipping != null) {
            loading(
                    mShoppingCartManager.setShippingAddress(shipping),
                    this::setShoppingCart);
        }
    }

    public void setShippingAddress(Address shipping) {
        setShippingAddress(shipping, false);
    }

    /**
     * Reads the stored guest billing address whenever nothing is cached, with no customer check.
     */
    public Address getBillingAddress() {

        if (mBillingAddress == null) {
            mBillingAddress = mSharedPrefs.loadGuestBillingAddress();
        }
        return mBillingAddress;
    }

    /**
     * Null clears the stored guest billing address and returns before the cart patch. A non-null
     * address is saved only for guests but patched into the cart for everyone.
     */
    public void setBillingAddress(Address billing) {
        if (Objects.equals(mBillingAddress, billing)) {
            return;
        }

        mBillingAddress = billing;

        if (billing == null) {
            mSharedPrefs.removeGuestBillingAddress();
            return;
        }
        if (!isCustomer()) {
            mSharedPrefs.saveGuestBillingAddress(billing);
        }

        mShoppingCartManager.patchBillingAddress(billing);
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    /**
     * Only the cart is updated here; mShippingMethod changes when the resulting cart passes
     * through setShoppingCart.
     */
    public void setShippingMethod(ShippingMethod shippingMethod) {
        mShoppingCartManager.setShippingMethod(shippingMethod);
    }

    public ShippingMethod getShippingMethod() {
        return mShippingMethod;
    }

    public String getItarCertificationName() {
        return mItarCertificationName;
    }

    public void setItarCertificationName(String itarCertificationName) {
        this.mItarCertificationName = itarCertificationName;
    }

    /**
     * Forces the next onBraintreeToken() call to fetch a fresh token.
     */
    public void clearToken() {
        mBraintreeToken = null;
    }

    /**
     * The success action runs in a fixed order: analytics, order emission, the guest timer,
     * catalog loads, then the cart reload. getShoppingCart() inside it still returns the
     * pre-reload cart, which the documentation check relies on.
     */
    public void placeOrder() {

        Action1<CheckoutSubmitObject> action = object -> {
            mAnalyticsRepository.sendGoogleAnalyticsCheckoutEvent(isCustomer(), object.getOrder());

            String orderId = object.getOrder().getSeOrderNumber();

            // False when there is no cart. The transaction is logged only when documentation was
            // both required and submitted and the order has a number.
            Boolean foidSubmitted = getShoppingCart() != null &&
                    getShoppingCart().isAmmoDocumentationRequired() &&
                    getShoppingCart().isAmmoDocumentationSubmitted();

            if (orderId != null && foidSubmitted)
                mAnalyticsRepositoryKt.logFoidTransaction(orderId);

            mOrder.onNext(object.getOrder());

            if (!isCustomer()) {
                mSharedPrefs.savePlaceOrderTime();
                // The time is saved before the check starts, because each tick compares against
                // the stored time rather than a field.
                startTimeExpireCheck();
            }

            // The featured brands load goes through the loading indicator. Brands emit only their
            // count, and deals are forwarded whole.
            loading(mCatalogRepository.homeBrands(), mFeaturedBrands::onNext);

            subscribe(mCatalogRepository.brands(), v -> mBrands.onNext(v.size()));

            subscribe(mCatalogRepository.deals(), mFeaturedDeals::onNext);

            // Reset cart
            mShoppingCartManager.reloadCart();
        };

        // PayPal is checked before customer status, so a customer paying with PayPal also takes
        // this branch and sends no card or address data from here.
        if (isPaymentMethodPayPal()) {
            boolean needToSave = mShoppingCartManager.isPaymentMethodBraintreePayPal();
            mShoppingCartManager.placePayPalOrder(
                    mShippingMethod, mComment, needToSave, mItarCertificationName, action);
        } else if (isCustomer()) {
            // Passes the cached mPayment field, not getPayment(), so a Payment is built from a
            // nonce only if getPayment() ran before this call.
            mShoppingCartManager.placeCustomerOrder(
                    mPayment,
                    mShippingAddress,
                    mShippingMethod,
                    mComment,
                    getShoppingCart().isGrandTotalCovered(),
                    false,
                    mShoppingCartManager.getShoppingCart().isElectronicOrder(),
                    mItarCertificationName,
                    action);
        } else {
            // The guest path reads from mPaymentMethodNonce and mPaymentMethodType directly, so
            // both must be committed with setPaymentMethod() or savePaymentMethod() before a guest
            // order is placed, unless credits cover the grand total (no card is sent then). A
            // pending intermediate choice is not used.
            mShoppingCartManager.placeGuestOrder(
                    mPaymentMethodNonce == null ? null : mPaymentMethodNonce.getNonce(),
                    mPaymentMethodNonce == null ? null : mPaymentMethodNonce.getCardType(),
                    mPaymentMethodNonce == null ? null : mPaymentMethodNonce.getLastTwo(),
                    mPaymentMethodType == null ? null : mPaymentMethodType.getCanonicalName(),
                    mShippingAddress,
                    mBillingAddress,
                    mShippingMethod,
                    mComment,
                    mEmail,
                    getShoppingCart().isGrandTotalCovered(),
                    false,
                    mItarCertificationName,
                    action);
        }
    }

    /**
     * The interval fires immediately and then every 5 seconds on the io scheduler, and is observed
     * on the main thread. Example: with the order saved at time T, the tick at T + 900005 ms is
     * the first over the limit and emits true; each later tick emits true again while the
     * subscription lives.
     */
    private void startTimeExpireCheck() {
        subscribe(
                Observable.interval(0, 5, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()),
                aLong -> {
                    if (System.currentTimeMillis() - mSharedPrefs.getPlaceOrderTime() > BIND_ORDER_EXPIRY_TIME) {
                        mOnTimeExpired.onNext(true);
                    }
                });
    }

    /**
     * The same password goes into both of register's password arguments. Failures are pushed to
     * the base error stream.
     */
    public void createAccount(String email, String password, boolean shouldBind, Action1<OpSession> onSuccess) {
        mAuthorizationManager.register(
                email,
                password,
                password,
                shouldBind,
                onSuccess,
                onError::onNext);
    }

    /**
     * The callback receives the isEmailRegistered result while the loading indicator is shown.
     */
    public void checkIfCustomerAlready(String email, Action1<Boolean> result) {
        loading(mAccountRepository.isEmailRegistered(email), result);
    }

    //------------------------

    public void removeCoupon() {
        if (mShoppingCartManager.getShoppingCart().isTaxReliefApplied()) {
            applyTaxRelief(false);
        } else {
            mShoppingCartManager.removeCoupon();
        }
    }

    public void removeItem(Variant item) {
        mShoppingCartManager.removeItem(item);
    }

    public void removeItems(List<Variant> items) {
        mShoppingCartManager.removeItems(items);
    }

    public void restoreItem(String name) {
        mShoppingCartManager.restoreItem(name);
    }

    public void updateQuantity(Pair<String, String> quantity, Action0 onQuantityUpdatedAction) {

        // The analytics event is sent before the caller's callback, and only when the manager
        // invokes the update callback.
        mShoppingCartManager.updateQuantity(quantity, cart -> {
            analyticsQuantityUpdated();
            onQuantityUpdatedAction.call();
        });
    }

    public boolean isPaymentMethodPayPal() {
        return mShoppingCartManager.isPaymentMethodPayPal();
    }

    public boolean isPaymentMethodGiftCertificate() {
        return mShoppingCartManager.isPaymentMethodGiftCertificate();
    }

    public boolean isPayPalAvailable() {
        return mShoppingCartManager.isPayPalAvailable();
    }

    public void setPaymentMethodPayPal(String token, Action0 success) {
        mShoppingCartManager.setPaymentMethodPayPal(token, success);
    }

    public void setPaymentMethodCreditCard() {
        mShoppingCartManager.setPaymentMethodCreditCard(null);
    }

    public void setPaymentMethodCreditCard(Action0 completed) {
        mShoppingCartManager.setPaymentMethodCreditCard(completed);
    }

    public void applyStoreCredits(float amount) {
        mShoppingCartManager.applyStoreCredits(amount);
    }

    public void applyPromoCredits(float amount) {
        mShoppingCartManager.applyPromoCredits(amount);
    }

    public void moveToSavedForLater(String name, boolean isRemoved) {
        // No follow-up action is passed for the moved item.
        mShoppingCartManager.moveItemToSaveForLater(name, isRemoved, cart -> {
        });
    }

    public void restoreFromSavedForLater(String name) {
        mShoppingCartManager.restoreItemFromSaveForLater(name, cart -> {
        });
    }

    public void analyticsQuantityClicked() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Item quantity");
    }

    private void analyticsQuantityUpdated() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "changed", "Item quantity");
    }

    public void analyticsCouponsTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart coupon");
    }

    public void analyticsGiftCertificateTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart GC");
    }

    /**
     * Bad-request errors, such as a rejected code, go to applyCouponError for the coupon field.
     * Any other error goes to the general stream.
     */
    public void applyCoupon(String coupon) {
        mShoppingCartManager.applyCoupon(
                coupon,
                error -> {
                    if (error instanceof OpBadRequestException) {
                        mApplyCouponError.onNext(error);
                    } else {
                        onError.onNext(error);
                    }
                }
        );
    }

    public void analyticsPayPalPaymentTriggered(boolean isCustomer) {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Checkout", "tapped", isCustomer ? "Paypal" : "Guest Paypal");
    }

    public void analyticsShippingCalculatorTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart shipping calculator");
    }

    public PaymentMethod getPaymentMethod() {
        return mShoppingCartManager.getPaymentMethod();
    }

    /**
     * False both for a missing cart and for a null or empty list of methods.
     */
    public boolean hasShippingMethods() {
        ShoppingCart shoppingCart = getShoppingCart();
        if (shoppingCart != null) {
            List<ShippingMethod> items = getShoppingCart().getShippingMethods();
            return items != null && items.size() > 0;
        } else {
            return false;
        }
    }

    public void applyTaxRelief(boolean isTaxReliefApplied) {
        mShoppingCartManager.applyTaxRelief(isTaxReliefApplied);
    }

    /**
     * Returns whether the number was already seen and records it on the first call. Example: the
     * first call with "A1" returns false, and every later call with "A1" returns true.
     */
    public boolean isOrderLoggedToFirebase(String orderNumber) {
        boolean isIncluded = mLoggedOrder.contains(orderNumber);
        if (!isIncluded) {
            mLoggedOrder.add(orderNumber);
        }
        return isIncluded;
    }

    /**
     * Held in memory by this view model only; contains() is a linear scan.
     */
    private ArrayList<String> mLoggedOrder = new ArrayList<>();

    /**
     * Returns "0" when the summary has no grand total; otherwise it returns the numeric value as
     * text, e.g. a value of 42.5 becomes "42.5".
     */
    public String getGrandTotalAmount() {
        return getShoppingCart().getSummary().getGrandTotal() != null ? String.valueOf(getShoppingCart().getSummary().getGrandTotal().getValue()) : "0";
    }

    public void setPaymentMethodBraintreePayPal(
            PayPalAccountNonce payPalAccountNonce, String amount, Action0 completed) {
        mShoppingCartManager.updatePaymentMethodBraintreePayPal(
                payPalAccountNonce, amount, completed);
    }

    public boolean isItarCertificationRequired() {
        return isItarCertificationRequired(getShoppingCart());
    }

    /**
     * Recomputed only when a cart is emitted; changing the skip flag or the name emits nothing by
     * itself.
     */
    public Observable<Boolean> isItarCertificationRequiredObs() {
        return shoppingCart().map(this::isItarCertificationRequired);
    }

    /**
     * All three conditions must hold. Example: the cart allows certification and nothing was
     * skipped, but the name is "J", so it is not required; with a null or empty name it is.
     */
    private boolean isItarCertificationRequired(ShoppingCart shoppingCart) {
        return shoppingCart.isAbleToItarCertify()
                && !mIsItarCertificationSkipped
                && TextUtils.isEmpty(mItarCertificationName);
    }

    public boolean isItarCertificationSkipped() {
        return mIsItarCertificationSkipped;
    }

    public void setItarCertificationSkipped(boolean itarCertificationSkipped) {
        this.mIsItarCertificationSkipped = itarCertificationSkipped;
    }

    /**
     * showFoidMessage and showFoidSuccess never both map to true for the same cart; both are false
     * when documentation is not required.
     */
    public Observable<Boolean> showFoidMessage() {
        return mShoppingCartManager.shoppingCart().map(t -> (t.isAmmoDocumentationRequired() && !t.isAmmoDocumentationSubmitted()));
    }

    public Observable<Boolean> showFoidSuccess() {
        return mShoppingCartManager.shoppingCart().map(t -> (t.isAmmoDocumentationRequired() && t.isAmmoDocumentationSubmitted()));
    }

    /**
     * Every condition must hold, including remote config allowing Braintree PayPal and PayPal not
     * already being the cart's method. postValue is used because this runs both from the cart
     * subscriber and from the config observer; several posts before delivery leave only the last
     * value.
     */
    private void checkPayPalCreditAllowed() {
        ShoppingCart shoppingCart = getShoppingCart();
        boolean allowed = shoppingCart != null
                && shoppingCart.isPayPalCreditAllowed()
                && mRemoteConfig != null
                && mRemoteConfig.getUseBraintreePaypal()
                && mStaticRepository.isNetworkCountryPayPalCreditAllowed()
                && !shoppingCart.isPaymentMethodPayPal();

        mPayPalCredit.postValue(allowed);
    }

    public void removeAmmo() {
        mShoppingCartManager.removeAmmo();
    }
}
