/*
 * Exposes a shopping cart screen's state and actions, forwarding most calls to ShoppingCartManager
 * and adding its own saved-for-later, country, wishlist and analytics streams. Construction
 * fetches the cart, the saved-for-later list and the country list. After that, every emission of
 * the manager's invalidated stream refetches the cart and the saved list. Results flow out through
 * RxJava BehaviorSubjects and one LiveData, while loading and error state join the manager's
 * streams with those inherited from BaseViewModel. Coupon failures are split: bad-request errors
 * go to a separate stream, and all others go to the shared error stream.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.activity.ProgressActivity;
import com.telvovel.opcart.commons.domain.exception.api.OpBadRequestException;
import com.telvovel.opcart.commons.domain.model.cart.SavedForLaterItem;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.repository.OpAnalyticsRepository;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.domain.repository.OpStaticRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.ShippingMethod;
import com.telvovel.opcart.commons.legacy.models.product.Variant;
import com.telvovel.opcart.commons.legacy.models.rawmodels.Country;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class ShoppingCartViewModel extends BaseViewModel {
    private final ShoppingCartManager mShoppingCartManager;
    private final OpAnalyticsRepository mAnalyticsRepository;
    private final OpCheckoutRepository mCheckoutRepository;
    private final OpWishlistRepository mWishlistRepository;

    /**
     * Behavior subjects keep their latest value, so a subscriber that arrives after a fetch has
     * finished still receives the last country list, saved-for-later list or coupon error.
     */
    private final BehaviorSubject<List<Country>> countriesStream = BehaviorSubject.create();
    private final BehaviorSubject<List<SavedForLaterItem>> savedForLaterItemsStream = BehaviorSubject.create();
    private final BehaviorSubject<Throwable> mApplyCouponError = BehaviorSubject.create();

    /**
     * Unlike the Rx streams above, the wishlist is published through LiveData, which loadWishlist
     * fills with postValue.
     */
    private final MutableLiveData<List<Variant>> mWishlistStream = new MutableLiveData<>();

    ShoppingCartViewModel(ShoppingCartManager shoppingCartManager,
                          OpStaticRepository staticRepository,
                          OpAnalyticsRepository analyticsRepository,
                          OpCheckoutRepository checkoutRepository,
                          OpWishlistRepository wishlistRepository) {
        mShoppingCartManager = shoppingCartManager;
        mAnalyticsRepository = analyticsRepository;
        mCheckoutRepository = checkoutRepository;
        mWishlistRepository = wishlistRepository;

        // These reloads must stay after the field assignments because they read
        // mShoppingCartManager and mCheckoutRepository, which would still be null above them.
        reloadShoppingCart();
        reloadSavedForLaterItems();

        // Only the constructor feeds countriesStream, so the country list is fetched once per view
        // model instance.
        loading(staticRepository.countries(), countriesStream::onNext);

        // The boolean carried by each invalidation is ignored; every emission triggers both
        // reloads, whatever its value.
        subscribe(shoppingCartManager.invalidated(), shouldLoadSavedItems -> {
            reloadShoppingCart();
            reloadSavedForLaterItems();
        });
    }

    public Observable<ShoppingCart> cart() {
        return mShoppingCartManager.shoppingCart().asObservable();
    }

    public Observable<Boolean> invalidated() {
        return mShoppingCartManager.invalidated();
    }

    public Observable<List<Country>> countries() {
        // With drop backpressure, a subscriber that cannot keep up skips country lists instead of
        // buffering them.
        return countriesStream.onBackpressureDrop().asObservable();
    }

    public Observable<List<SavedForLaterItem>> savedForLaterItems() {
        // With latest backpressure, a slow subscriber receives only the newest saved-for-later
        // list.
        return this.savedForLaterItemsStream.onBackpressureLatest().asObservable();
    }

    // region BaseViewModel
    @Override
    public Observable<Boolean> loading() {
        // Joins the manager's loading stream with the inherited one through the BaseViewModel
        // combine helper, so both sources feed a single loading stream.
        return combine(mShoppingCartManager.loading(), super.loading());
    }

    @Override
    public Observable<Throwable> error() {
        // Errors from both sources reach one subscriber; bad-request coupon errors are absent here
        // because applyCoupon routes them to applyCouponError.
        return Observable.merge(super.error(), mShoppingCartManager.error());
    }

    public Observable<Throwable> applyCouponError() {
        return mApplyCouponError.asObservable();
    }
    // endregion BaseViewModel

    // region Shopping cart manipulations
    public void reloadShoppingCart() {
        loading(mShoppingCartManager.reloadShoppingCart());
    }

    public void calculateShipping(Country country, String zipCode) {
        mShoppingCartManager.calculateShipping(country, zipCode);
    }

    public void setShippingMethod(ShippingMethod shippingMethod) {
        mShoppingCartManager.setShippingMethod(shippingMethod);
    }

    public void removeItem(Variant item) {
        mShoppingCartManager.removeItem(item);
    }

    public void removeItems(List<Variant> items) {
        mShoppingCartManager.removeItems(items);
    }

    public void restoreItem(String item) {
        mShoppingCartManager.restoreItem(item);
    }

    public void updateQuantity(Pair<String, String> itemWithQty,
                               Action0 onQuantityUpdatedAction) {
        // The manager runs this callback when the update completes. It records the
        // quantity-changed analytics event first, then runs the caller's action, and it ignores
        // the cart it receives. A null onQuantityUpdatedAction throws NullPointerException after
        // the event has already been sent.
        mShoppingCartManager.updateQuantity(itemWithQty, cart -> {
            analyticsQuantityUpdated();
            onQuantityUpdatedAction.call();
        });
    }

    public void applyStoreCredits(float amount) {
        mShoppingCartManager.applyStoreCredits(amount);
    }

    public void applyPromoCredits(float amount) {
        mShoppingCartManager.applyPromoCredits(amount);
    }

    public void applyCoupon(String code) {
        // Example: an OpBadRequestException from the coupon call is pushed to mApplyCouponError,
        // while any other Throwable goes to the inherited onError subject and so appears in
        // error().
        mShoppingCartManager.applyCoupon(code, e -> {
            if (e instanceof OpBadRequestException) {
                mApplyCouponError.onNext(e);
            } else {
                this.onError.onNext(e);
            }
        });
    }

    public void applyCouponSilent(String code) {
        // Makes the same request as applyCoupon, but the error callback is empty, so no failure of
        // any kind reaches either error stream.
        mShoppingCartManager.applyCoupon(code, e -> {
        });
    }

    public void removeCoupon() {
        // with tax relief applied, removing the coupon turns tax relief off instead
        ShoppingCart shoppingCart = mShoppingCartManager.getShoppingCart();
        // The choice is made on the cart snapshot returned by getShoppingCart at call time; when
        // tax relief is not applied, the plain coupon removal runs.
        if (shoppingCart.isTaxReliefApplied()) {
            applyTaxRelief(false);
        } else {
            mShoppingCartManager.removeCoupon();
        }
    }

    public void emailCart(String email, Action0 completed) {
        mShoppingCartManager.emailCart(email, completed);
    }

    public void retrieveCart(ProgressActivity activity, String code, Action0 completed) {
        mShoppingCartManager.retrieveCart(activity, code, completed);
    }

    public void setPaymentMethodPayPal(String shippingMethodToken, Action0 onCompleted) {
        mShoppingCartManager.setPaymentMethodPayPal(shippingMethodToken, onCompleted);
    }

    public void setPaymentMethodCreditCard() {
        mShoppingCartManager.setPaymentMethodCreditCard(null);
    }
    // endregion

    // region Save for later & Restore
    public void reloadSavedForLaterItems() {
        // Only starts a refetch; the list reaches savedForLaterItemsStream through doOnNext in
        // getSavedForLaterItemsListObservable.
        getSavedForLaterItemsListObservable();
    }

    public void restoreFromSavedForLater(String productId) {
        // This method and the two below end by refetching the saved-for-later list in their
        // completion callback and ignore the cart passed in. That keeps the list in step with the
        // checkout repository after a restore, removal or move.
        mShoppingCartManager.restoreItemFromSaveForLater(productId, cart -> getSavedForLaterItemsListObservable());
    }

    public void removeFromSaveForLater(String productId) {
        // Unlike restore and move, removal goes straight to the checkout repository and is wrapped
        // in the inherited loading helper instead of going through the manager.
        loading(removeItemFromSaveForLater(productId), cart -> getSavedForLaterItemsListObservable());
    }

    public void moveToSavedForLater(String hashedItemId, boolean resetRestoredStatus) {
        mShoppingCartManager.moveItemToSaveForLater(hashedItemId, resetRestoredStatus, cart -> getSavedForLaterItemsListObservable());
    }

    public Observable<ShoppingCart> purchaseRestrictionDetected() {
        // Emits only carts for which hasRestrictedItems is true; carts without restricted items
        // produce nothing.
        return mShoppingCartManager.shoppingCart().filter(ShoppingCart::hasRestrictedItems);
    }

    private void getSavedForLaterItemsListObservable() {
        // The list is pushed into savedForLaterItemsStream as a doOnNext side effect, so it
        // arrives only once the observable handed to loading is subscribed.
        loading(mCheckoutRepository.getSavedForLaterList()
                .doOnNext(savedForLaterItemsStream::onNext));
    }

    private Observable<ShoppingCart> removeItemFromSaveForLater(String productId) {
        return mCheckoutRepository.removeProductFromSavedForLater(productId)
                .onBackpressureLatest()
                .asObservable();
    }
    // endregion Save for later & Restore

    public void getCartCode(Action1<String> onCompleted) {
        mShoppingCartManager.getCartCode(onCompleted);
    }

    public Observable<Boolean> resetCart() {
        return mShoppingCartManager.resetCartStream();
    }

    // region Wishlist
    public void loadWishlist() {
        // only the first 10 wishlist variants are published
        subscribe(mWishlistRepository.getMyAccountWishlist(), wishlist -> {
            List<Variant> variants = wishlist.getVariants();
            // A null variants list posts nothing and leaves the previous LiveData value; an empty
            // list is posted as is. Example: 25 variants post subList(0, 10), the first ten, while
            // 7 variants post all seven. The sublist is a view on the repository's list, not a
            // copy.
            if (variants != null) {
                if (variants.size() > 10) {
                    mWishlistStream.postValue(variants.subList(0, 10));
                } else {
                    mWishlistStream.postValue(variants);
                }
            }
        });
    }

    public void addToCart(Variant variant) {
        mShoppingCartManager.addVariantToCart(variant);
    }

    public void removeFromWishlist(Variant variant, Action1<Boolean> onCompleted) {
        // The variant must be non-null because getItemId is called on it; the repository result
        // reaches onCompleted through the inherited loading helper.
        loading(mWishlistRepository.removeFromWishlist(variant.getItemId()), onCompleted);
    }

    public void restoreRemovedFromWishlist(Variant variant, Action1<Boolean> onCompleted) {
        loading(mWishlistRepository.restoreRemoved(variant.getItemId()), onCompleted);
    }

    public LiveData<List<Variant>> wishlist() {
        return mWishlistStream;
    }
    // endregion Wishlist

    // region Analytics
    public void analyticsProceedToCheckout() {
        // Each analytics method sends a fixed category, action and label; all use the "Cart"
        // category except analyticsPayPalCheckout, which uses "Checkout".
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart checkout");
    }

    public void analyticsQuantityClicked() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Item quantity");
    }

    private void analyticsQuantityUpdated() {
        // Called only from updateQuantity's completion callback; its "changed" action marks a
        // finished change, as distinct from the "tapped" event sent by analyticsQuantityClicked.
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "changed", "Item quantity");
    }

    public void analyticsCouponsTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart coupon");
    }

    public void analyticsGiftCertificateTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart GC");
    }

    public void analyticsPayPalCheckout() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Checkout", "tapped", "Paypal");
    }

    public void analyticsShippingCalculatorTriggered() {
        mAnalyticsRepository.sendGoogleAnalyticsEvent("Cart", "tapped", "Cart shipping calculator");
    }
    // endregion Analytics

    public void applyTaxRelief(boolean apply) {
        // removeCoupon also calls this with false when the cart has tax relief applied.
        mShoppingCartManager.applyTaxRelief(apply);
    }
}
