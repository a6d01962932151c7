/*
 * Holds the wishlist screen's state: a Wishlist kept in LiveData, filled by loadWishlist and then
 * updated in place by status changes and availability checks, plus cart actions handed to
 * ShoppingCartManager. Each repository call goes through the base class loading helper together
 * with a result callback. The loading and error streams join the base ones with the cart
 * manager's. checkAvailability and changeWishlistStatus both read the current LiveData value, so
 * they change nothing until a wishlist has been loaded.
 */
package com.telvovel.mobileapp.account.wishlist.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.model.cart.ShoppingCart;
import com.telvovel.opcart.commons.domain.model.catalog.GridProduct;
import com.telvovel.opcart.commons.domain.model.catalog.OpProductAvailability;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.domain.repository.OpCatalogRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;
import com.telvovel.opcart.commons.legacy.models.product.Variant;

import java.util.Set;
import java.util.stream.Collectors;

import rx.Observable;
import rx.functions.Action1;

public class WishlistViewModel extends BaseViewModel implements Parcelable {
    /**
     * Written only with postValue, so results can be delivered from any thread.
     */
    private final MutableLiveData<Wishlist> mWishlist = new MutableLiveData<>();
    private OpWishlistRepository mWishlistRepository;
    private OpCatalogRepository mCatalogRepository;
    /**
     * Set by the Variant overload of addToCart and cleared only through setAddedToCart; the
     * GridProduct overload leaves it unchanged.
     */
    private boolean mAddedToCart;
    private ShoppingCartManager mShoppingCartManager;

    public static final Creator<WishlistViewModel> CREATOR = new Creator<WishlistViewModel>() {
        @Override
        public WishlistViewModel createFromParcel(Parcel in) {
            return new WishlistViewModel(in);
        }

        @Override
        public WishlistViewModel[] newArray(int size) {
            return new WishlistViewModel[size];
        }
    };

    protected WishlistViewModel(Parcel in) {

    }

    WishlistViewModel(OpWishlistRepository wishlistRepository, OpCatalogRepository catalogRepository, ShoppingCartManager shoppingCartManager) {
        mWishlistRepository = wishlistRepository;
        mCatalogRepository = catalogRepository;
        mShoppingCartManager = shoppingCartManager;
    }

    @Override
    public Observable<Boolean> loading() {
        // Joins the cart manager's loading stream with the base one, so busy state from cart calls
        // and from wishlist calls reaches the same subscriber.
        return combine(mShoppingCartManager.loading(), super.loading());
    }

    @Override
    public Observable<Throwable> error() {
        // Merges both error streams, so one subscriber receives failures from wishlist calls and
        // from cart calls alike.
        return Observable.merge(super.error(), mShoppingCartManager.error());
    }

    public void loadWishlist() {
        loading(mWishlistRepository.getMyAccountWishlist(), mWishlist::postValue);
    }

    public void loadWishlist(String wishlistId) {
        loading(mWishlistRepository.getWishlist(wishlistId), mWishlist::postValue);
    }

    public LiveData<Wishlist> onWishlist() {
        return mWishlist;
    }

    public void addToCart(Variant variant) {
        mAddedToCart = true;
        mShoppingCartManager.addVariantToCart(variant);
    }

    public void addToCart(GridProduct product) {
        mShoppingCartManager.addProductToCart(product);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    public Observable<ShoppingCart> cart() {
        return mShoppingCartManager.shoppingCart();
    }

    public boolean isAddedToCart() {
        return mAddedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        mAddedToCart = addedToCart;
    }

    public void removeFromWishlist(Variant variant, Action1<Boolean> onSuccess) {
        loading(mWishlistRepository.removeFromWishlist(variant.getItemId()), onSuccess);
    }

    public void restoreRemoved(Variant variant, Action1<Boolean> onSuccess) {
        loading(mWishlistRepository.restoreRemoved(variant.getItemId()), onSuccess);
    }

    /**
     * The current instance is flipped to the new status and reposted so observers redraw, but only
     * when the call succeeds and a wishlist is already loaded; on failure the shown value is left
     * as it was.
     */
    public void changeWishlistStatus(boolean status) {
        loading(mWishlistRepository.changeWishlistStatus(status), success -> {
            if (success) {
                Wishlist wishlist = mWishlist.getValue();
                if (wishlist != null) {
                    wishlist.setPublic(status);
                    mWishlist.postValue(wishlist);
                }
            }
        });
    }

    public void checkAvailability() {
        Wishlist wishlist = mWishlist.getValue();
        if (wishlist == null) {
            return;
        }
        // Product ids are collected into a set so variants sharing a product are requested once;
        // for example, three variants of two products give two ids.
        Set<String> productsIds = wishlist.getVariants().stream().map(variant -> variant.getProductId()).collect(Collectors.toSet());
        // A failed availability request is replaced by an empty OpProductAvailability, so the
        // callback still runs and the wishlist is still reposted, and the error never reaches the
        // loading helper.
        loading(mCatalogRepository.productAvailability(productsIds).onErrorResumeNext(e -> Observable.just(new OpProductAvailability())), productAvailability -> {
            // Each variant is looked up by its variant id rather than its product id, and the same
            // wishlist object read before the request is mutated and reposted.
            wishlist.getVariants().forEach(variant -> {
                variant.setAvailabilityMessage(productAvailability.getVariantAvailability(variant.getVariantId()));
            });
            mWishlist.postValue(wishlist);
        });
    }
}
