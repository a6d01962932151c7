/*
 * Keeps the client-side shopping cart as reactive state: the latest cart and its item count live
 * in RxJava BehaviorSubjects, while PublishSubjects announce additions, reloads and invalidations.
 * Most mutating methods pass a checkout repository request to the inherited loading helper and
 * push the returned cart into the cart subject. A subscription made in the constructor then copies
 * the cart's item count into the count subject. Other methods return Observables that store the
 * cart only when the caller subscribes. Merge and replace flows refetch the count and signal
 * invalidation instead of storing the cart, and retrieving a shared cart may ask the user to merge
 * or replace.
 */
package com.telvovel.mobileapp.cart.manager;

import android.util.Pair;

import com.braintreepayments.api.models.PayPalAccountNonce;
import com.google.gson.JsonObject;
import com.telvovel.mobileapp.cart.dialog.MergeReplaceDialog;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.android.base.manager.BaseApplicationManager;
import com.telvovel.opcart.commons.data.mapper.cart.ShoppingCartJsonMapper;
import com.telvovel.opcart.commons.domain.exception.OpException;
import com.telvovel.opcart.commons.domain.model.cart.PaymentMethod;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.ProductInfo;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.AddToCartObject;
import com.telvovel.opcart.commons.legacy.models.checkout.CheckoutSubmitObject;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;
import com.telvovel.opcart.commons.session.ApplicationSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

public class ShoppingCartManager extends BaseApplicationManager {
    /**
     * Latest known cart; a BehaviorSubject replays its last value to each new subscriber, and
     * getValue returns null until the first cart is emitted.
     */
    private final BehaviorSubject<ShoppingCart> mShoppingCart = BehaviorSubject.create();
    /**
     * Item count, fed both by cart emissions through the constructor subscription and by separate
     * orderSize requests; it stays empty until either arrives.
     */
    private final BehaviorSubject<Integer> mCartSize = BehaviorSubject.create();
    /**
     * Emits at the start of each reloadCart call, before the reload request has completed.
     */
    private final PublishSubject<Boolean> mResetCartStream = PublishSubject.create();
    /**
     * Emits only after add-to-cart requests succeed, whereas mShoppingCart receives every cart
     * update.
     */
    private final PublishSubject<ShoppingCart> mAddedToCart = PublishSubject.create();

    /**
     * Signalled after merges and replaces, which do not store the resulting cart themselves.
     */
    private final PublishSubject<Boolean> mInvalidated = PublishSubject.create();

    private final OpCheckoutRepository mCheckoutRepository;
    private final ApplicationSession mApplicationSession;

    @Inject
    public ShoppingCartManager(OpCheckoutRepository mCheckoutRepository,
                               ApplicationSession mApplicationSession) {
        this.mCheckoutRepository = mCheckoutRepository;
        this.mApplicationSession = mApplicationSession;
        // Keeps the count in step with the cart; Objects.equals tolerates the initial null, so a
        // first cart with 3 items emits 3, and a later cart that still has 3 items emits nothing,
        // avoiding repeated count events.
        subscribe(shoppingCart(), shoppingCart -> {
            if (!Objects.equals(shoppingCart.getItemsCount(), mCartSize.getValue())) {
                mCartSize.onNext(shoppingCart.getItemsCount());
            }
        });
        // On a new instance no cart has been emitted yet, so the count subject is still empty and
        // a server request for the count starts at construction.
        if (mCartSize.getValue() == null) {
            fetchCartSize();
        }
    }

    public ShoppingCart getShoppingCart() {
        return mShoppingCart.getValue();
    }

    /**
     * onBackpressureDrop discards carts a slow subscriber has not requested instead of buffering
     * them.
     */
    public Observable<ShoppingCart> shoppingCart() {
        return mShoppingCart.onBackpressureDrop().asObservable();
    }

    /**
     * Nothing runs until the caller subscribes; each cart the repository emits is then stored
     * before it reaches the subscriber.
     */
    public Observable<ShoppingCart> reloadShoppingCart() {
        return mCheckoutRepository.cart().doOnNext(mShoppingCart::onNext);
    }

    public Observable<Integer> cartSize() {
        return mCartSize.onBackpressureDrop().asObservable();
    }

    /**
     * The merged cart is not stored here; the count is refetched and invalidate tells listeners to
     * reload. The callback runs right after both are started, not after the count arrives.
     */
    public void mergeCart(final Action0 completed) {

      loading(mCheckoutRepository.merge(), shoppingCart -> {
          fetchCartSize();
          invalidate();
          if (completed != null) {
              completed.call();
          }
      });
    }

    public void replaceCart(final Action0 completed) {
      loading(mCheckoutRepository.replace(), shoppingCart -> {
          fetchCartSize();
          invalidate();
          if (completed != null) {
              completed.call();
          }
      });
    }

    /**
     * Private; reached only from retrieveCart and the merge/replace dialog, with a cart code taken
     * from a shared cart.
     */
    private void mergeCartByCode(String cartCode, final Action0 completed) {
        loading(mCheckoutRepository.mergeByCode(cartCode), shoppingCart -> {
            fetchCartSize();
            invalidate();
            if (completed != null) {
                completed.call();
            }
        });
    }

    private void replaceCartByCode(String cartCode, final Action0 completed) {
        loading(mCheckoutRepository.replaceByCode(cartCode), shoppingCart -> {
            fetchCartSize();
            invalidate();
            if (completed != null) {
                completed.call();
            }
        });
    }

    /**
     * The reset signal goes out first so listeners can clear their views. The callback runs after
     * the cart is stored, because the doOnNext in reloadShoppingCart fires before the success
     * action.
     */
    public void reloadCart(final Action0 completed) {
        mResetCartStream.onNext(true);
        loading(reloadShoppingCart(), shoppingCart -> {
            if (completed != null)
                completed.call();
        });
    }

    public void invalidate() {
        mInvalidated.onNext(true);
    }

    public Observable<Boolean> invalidated() {
        return mInvalidated.asObservable().onBackpressureDrop();
    }

    /**
     * On failure the count is set to 0, so observers get a value instead of staying empty.
     */
    private void fetchCartSize() {
        loading(mCheckoutRepository.orderSize(), orderSize -> {
            mCartSize.onNext(orderSize.getItemsCount());
        }, error -> {
            mCartSize.onNext(0);
        });
    }

    /**
     * Returns 0 until a count has been emitted, so callers never unbox a null.
     */
    public int getCartSize() {
        return mCartSize.hasValue() ? mCartSize.getValue() : 0;
    }

    public void reloadCart() {
        reloadCart(null);
    }

    public void calculateShipping(Country country, String zipCode) {
        loading(mCheckoutRepository.getShippingMethods(country, zipCode),
                mShoppingCart::onNext);
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        loading(mCheckoutRepository.setShippingMethod(shippingMethod),
                mShoppingCart::onNext);
    }

    /**
     * The variant's hash identifies the cart line to remove.
     */
    public void removeItem(Variant variant) {
        loading(mCheckoutRepository.removeProduct(variant.getHash()), mShoppingCart::onNext);
    }

    /**
     * Hashes keep the order of the selection; an empty list still sends a request.
     */
    public void removeItems(List<Variant> selectedVariants) {
        List<String> hashes = new ArrayList<>();
        for (Variant variant : selectedVariants) {
            hashes.add(variant.getHash());
        }
        loading(mCheckoutRepository.removeProducts(hashes), mShoppingCart::onNext);
    }

    public void restoreItem(String hash) {
        loading(mCheckoutRepository.restoreProduct(hash), mShoppingCart::onNext);
    }

    /**
     * The pair holds the line hash first and the new quantity as a string second, for example a
     * hash paired with "2". The cart is stored before success runs, so the callback already sees
     * it through getShoppingCart.
     */
    public void updateQuantity(Pair<String, String> hashCount, Action1<ShoppingCart> success) {
        loading(mCheckoutRepository.updateItemQuantity(hashCount.first, hashCount.second), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            success.call(shoppingCart);
        });
    }

    public void applyStoreCredits(float useAmount) {
        loading(mCheckoutRepository.applyStoreCredits(useAmount), mShoppingCart::onNext);
    }

    public void applyPromoCredits(float useAmount) {
        loading(mCheckoutRepository.applyPromoCredits(useAmount), mShoppingCart::onNext);
    }

    /**
     * Uses a custom error path. When the failure is an OpException that carries a JSON body, the
     * coupon messages are written onto the current cart object in place and re-emitted so views
     * can show them. The caller's handler, when given, receives every error.
     */
    public void applyCoupon(String couponCode, Action1<Throwable> error) {
      loadingWithCustomError(mCheckoutRepository.applyCouponCode(couponCode),
          mShoppingCart::onNext, e -> {
        if (e instanceof OpException) {
          JsonObject jsonObject = ((OpException) e).getJsonResponse();
          if (jsonObject != null) {
            ShoppingCartJsonMapper mapper = new ShoppingCartJsonMapper();
            ShoppingCart cart = mShoppingCart.getValue();
            cart.setExclusionsMessage(mapper.getString(jsonObject, "exclusions_message"));
            cart.setCustomerSupportMessage(mapper.getString(jsonObject, "customer_support_message"));
            cart.setItemsWithCouponMessage(mapper.parseItemWithCouponMessage(jsonObject));
            mShoppingCart.onNext(cart);
          }
        }
        if (error != null) error.call(e);
      });
    }

    /**
     * The success action is called without a null check, unlike emailCart, so callers must supply
     * one.
     */
    public void applyGiftCertificate(GiftCertificate giftCertificate, Action0 success) {

      loading(mCheckoutRepository.applyGiftCertificate(giftCertificate), shoppingCart -> {
        mShoppingCart.onNext(shoppingCart);
        success.call();
      });
    }

    public void removeGiftCertificate(GiftCertificate giftCertificate, Action0 success) {

      loading(mCheckoutRepository.removeGiftCertificate(giftCertificate), shoppingCart -> {
        mShoppingCart.onNext(shoppingCart);
        success.call();
      });
    }


    public void removeCoupon() {
        loading(mCheckoutRepository.removeCoupon(), mShoppingCart::onNext);
    }

    /**
     * A null success action is allowed; the returned cart is stored either way.
     */
    public void emailCart(String recipientEmail, final Action0 success) {
        loading(mCheckoutRepository.emailShoppingCart(recipientEmail), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            if (success != null) success.call();
        });
    }

    /**
     * The repository yields a status string s. With no local cart or an empty one, any status
     * other than "" or "expired_share_cart" replaces the local cart with the shared one. With
     * items present, "identical" completes at once, "success" opens the merge/replace dialog, and
     * any other status does nothing.
     */
    public void retrieveCart(final ProgressActivity activity, final String cartCode, final Action0 mergeSuccess) {
        loading(mCheckoutRepository.retrieveShoppingCart(cartCode), s -> {
            // An empty local cart is simply replaced; otherwise the user chooses merge or replace
            if (mShoppingCart.getValue() == null || mShoppingCart.getValue().isEmpty()) {
                if (!s.equals("") && !s.equals("expired_share_cart"))
                    replaceCartByCode(cartCode, mergeSuccess);
            } else if (s.equals("identical")) {
                mergeSuccess.call();
            } else if (s.equals("success")) {
                mergeOrReplace(activity, cartCode, mergeSuccess);
            }
        });
    }

    public void setPaymentMethodPayPal(String nonce) {
        setPaymentMethodPayPal(nonce, null);
    }

    /**
     * Stores the cart returned after switching payment to PayPal with the given nonce, then runs
     * the optional callback.
     */
    public void setPaymentMethodPayPal(String nonce, Action0 onComplete) {
        loading(mCheckoutRepository.updatePaymentMethodPayPal(nonce), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            if (onComplete != null) {
                onComplete.call();
            }
        });
    }

    /**
     * The Braintree nonce and type string are passed to the repository unchanged.
     */
    public void updatePaymentMethodBraintreePayPal(PayPalAccountNonce payPalNonce,
                                                   String type, Action0 onComplete) {
        loading(mCheckoutRepository.updatePaymentMethodBraintreePayPal(payPalNonce, type),
                shoppingCart -> {
                          mShoppingCart.onNext(shoppingCart);
                          if (onComplete != null) {
                              onComplete.call();
                          }
                      });
    }

    /**
     * Switches payment to credit card; no card data is sent by this call.
     */
    public void setPaymentMethodCreditCard(Action0 onComplete) {
        loading(mCheckoutRepository.updatePaymentMethodCreditCard(), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            if (onComplete != null) {
                onComplete.call();
            }
        });
    }

    /**
     * Cold Observable: the payment is sent only when the caller subscribes.
     */
    public Observable<ShoppingCart> setPaymentMethod(Payment payment) {
        return mCheckoutRepository.setPayment(payment).doOnNext(mShoppingCart::onNext);
    }

    /**
     * Callers get the subject itself, so they can read or push carts directly, as setShoppingCart
     * does.
     */
    public BehaviorSubject<ShoppingCart> getShoppingCartSubject() {
        return mShoppingCart;
    }

    /**
     * The callback receives the code string that retrieveCart later accepts.
     */
    public void getCartCode(Action1<String> onComplete) {
        loading(mCheckoutRepository.getCartCode(), onComplete);
    }

    public Observable<Boolean> resetCartStream() {
        return mResetCartStream.asObservable();
    }

    /**
     * The product URL is passed for both URL arguments. The item count is written to the session
     * as well as to the subjects; the callback is optional.
     */
    public void addProductToCart(ProductInfo productInfo, Variant variant, Action0 action0) {
        loading(mCheckoutRepository.addProductToCart(variant.getSku(),
                productInfo.getUrl(), productInfo.getUrl()), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            mAddedToCart.onNext(shoppingCart);
            mApplicationSession.setCartSize(shoppingCart.getItemsCount());
            if (action0 != null) {
                action0.call();
            }
        });
    }
  /**
   * Same flow for a grid product, with no completion callback.
   */
  public void addProductToCart(GridProduct gridProduct) {
    loading(mCheckoutRepository.addProductToCart(gridProduct.getSku(),
        gridProduct.getUrl(), gridProduct.getUrl()), shoppingCart -> {
      mShoppingCart.onNext(shoppingCart);
      mAddedToCart.onNext(shoppingCart);
      mApplicationSession.setCartSize(shoppingCart.getItemsCount());
    });
  }

  /**
   * Unlike the other add methods, this one leaves the session's cart size untouched.
   */
  public void addGiftCertificateToCart(ProductInfo productInfo, Variant variant, Map<String, String> formDataForCertificates) {
        loading(mCheckoutRepository.addGiftCertificateToCart(variant.getSku(),
                productInfo.getUrl(), productInfo.getUrl(), formDataForCertificates), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            mAddedToCart.onNext(shoppingCart);
        });
    }

    /**
     * All bundle items go in one request, and one cart update follows.
     */
    public void addBundleToCart(List<AddToCartObject> products, Action0 onComplete) {
       loading(mCheckoutRepository.addBundleToCart(products), shoppingCart -> {
           mShoppingCart.onNext(shoppingCart);
           mAddedToCart.onNext(shoppingCart);
           mApplicationSession.setCartSize(shoppingCart.getItemsCount());
           if (onComplete != null) { onComplete.call(); }
       });
    }

    public void addVariantToCart(Variant nextVariant) {
        loading(mCheckoutRepository.addVariantToCart(nextVariant.getSku()), shoppingCart -> {
            mShoppingCart.onNext(shoppingCart);
            mAddedToCart.onNext(shoppingCart);
            mApplicationSession.setCartSize(shoppingCart.getItemsCount());
        });
    }

    /**
     * The dialog is shown before its listener is set. Cancel merges just like merge, but does not
     * dismiss the dialog itself.
     */
    public void mergeOrReplace(final ProgressActivity activity, final String cartCode, final Action0 completed) {
        final MergeReplaceDialog dialog = new MergeReplaceDialog();
        dialog.show(activity.getSupportFragmentManager(), MergeReplaceDialog.TAG);
        dialog.setListener(new MergeReplaceDialog.Listener() {
            @Override
            public void merge() {
                mergeCartByCode(cartCode, completed);
                dialog.dismiss();
            }

            @Override
            public void replace() {
                replaceCartByCode(cartCode, completed);
                dialog.dismiss();
            }

            @Override
            public void cancel() {
                mergeCartByCode(cartCode, completed);
            }
        });
    }

    /**
     * Cold Observable that stores the cart returned after the shipping address is set.
     */
    public Observable<ShoppingCart> setShippingAddress(Address address) {
        return mCheckoutRepository.setShipping(address).doOnNext(mShoppingCart::onNext);
    }

    /**
     * Same request as calculateShipping, but returned for the caller to subscribe to rather than
     * run through loading.
     */
    public Observable<ShoppingCart> getShippingMethods(Country country, String zipCode) {
        return mCheckoutRepository.getShippingMethods(country, zipCode).doOnNext(mShoppingCart::onNext);
    }

    /**
     * doOnNext stores the cart before actionWhenSuccess receives it, so both see the same state.
     */
    public void moveItemToSaveForLater(String hash, boolean removeSavedItems,
                                       Action1<ShoppingCart> actionWhenSuccess) {
        loading(mCheckoutRepository.saveProductForLater(hash, removeSavedItems).doOnNext(mShoppingCart::onNext),
                actionWhenSuccess);
    }

    /**
     * Restores a saved item into the cart, storing the result before the callback runs.
     */
    public void restoreItemFromSaveForLater(String hash, Action1<ShoppingCart> actionWhenSuccess) {
        loading(mCheckoutRepository.restoreProductFromSaveForLater(hash).doOnNext(mShoppingCart::onNext), actionWhenSuccess);
    }

    /**
     * The session's cart size is reset to 0 after the success callback; mCartSize and the stored
     * cart are not changed here.
     */
    public void placeGuestOrder(String cardNumber, String cardType, String month, String year,
                                Address shipping, Address billing, ShippingMethod shippingMethod,
                                String comment, String email, boolean isGiftCertificate, boolean payPalAvailable,
                                String code,
                                Action1<CheckoutSubmitObject> success) {
        loading(mCheckoutRepository.placeGuestOrder(cardNumber, cardType, month, year, shipping,
                billing, shippingMethod, comment, email, isGiftCertificate, payPalAvailable, code), it -> {
            success.call(it);
            mApplicationSession.setCartSize(0);
        });
    }

    /**
     * Same flow as the guest order, using a stored payment and a PayPal selection flag.
     */
    public void placeCustomerOrder(Payment payment, Address shippingAddress, ShippingMethod shippingMethod,
                                   String comment, boolean isGiftCertificate, boolean payPalAvailable, boolean isSelectedPaypal,
                                   String code,
                                   Action1<CheckoutSubmitObject> success) {
        loading(mCheckoutRepository.placeCustomerOrder(payment, shippingAddress, shippingMethod, comment, isGiftCertificate, payPalAvailable, isSelectedPaypal, code), response -> {
            success.call(response);
            mApplicationSession.setCartSize(0);
        });
    }

    /**
     * Neither the session's cart size nor the stored cart is updated here; the result goes only to
     * success.
     */
    public void placePayPalOrder(ShippingMethod shippingMethod, String comment,
                                 boolean isBraintree, String code,
                                 Action1<CheckoutSubmitObject> success) {
        loading(mCheckoutRepository.placePayPalOrder(shippingMethod, comment, isBraintree, code),
                success);
    }

    public void applyTaxRelief(boolean value) {
        loading(mCheckoutRepository.applyTaxRelief(value), mShoppingCart::onNext);
    }

    /**
     * These getters return false, or null for getEmail, while no cart has been loaded.
     */
    public boolean isPaymentMethodPayPal() {
        return (getShoppingCart() != null) && getShoppingCart().isPaymentMethodPayPal();
    }

    public boolean isPaymentMethodBraintreePayPal() {
        return (getShoppingCart() != null) && getShoppingCart().isPaymentMethodBraintreePayPal();
    }

    public boolean isPaymentMethodGiftCertificate() {
        return (getShoppingCart() != null) && getShoppingCart().isPaymentMethodGiftCertificate();
    }

    public boolean isPayPalAvailable() {
        return getShoppingCart() != null && getShoppingCart().isPaypalAvailable();
    }

    public String getEmail() {
        return getShoppingCart() == null ? null : getShoppingCart().getEmail();
    }

    /**
     * Has no null guard, so a cart must have been loaded before this is called.
     */
    public PaymentMethod getPaymentMethod() {
        return getShoppingCart().getPaymentMethod();
    }

    public Observable<ShoppingCart> onAddToCart() {
        return mAddedToCart.asObservable();
    }

    /**
     * Maps the response to its item count and stores it. On error the count is set to 0, yet the
     * error still reaches the subscriber.
     */
    public Observable<Integer> loadCartSize() {
        return mCheckoutRepository.orderSize().map(count -> count.getItemsCount())
                .doOnNext(mCartSize::onNext)
                .doOnError(error -> mCartSize.onNext(0));
    }

    public void setShoppingCart(ShoppingCart shoppingCart) {
        mShoppingCart.onNext(shoppingCart);
    }

    public void patchBillingAddress(Address address) {
        // The empty error handler means a failure produces no callback and leaves the stored cart
        // unchanged.
        loading(mCheckoutRepository.setBillingAddress(address), mShoppingCart::onNext, e -> {});
    }

    /**
     * The returned value is ignored; the whole cart is reloaded instead, which also fires the
     * reset stream.
     */
    public void removeAmmo() {
        loading(mCheckoutRepository.removeAmmo(), it -> reloadCart());
    }
}
