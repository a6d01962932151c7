/*
 * Reads and changes wishlists over the customer API. The two reads retry with delay and then run
 * the answer through OpWishListJsonMapper. Item and visibility changes go through the customer
 * session with the customer API key and emit true for any non-null answer. All results are
 * delivered on the main thread.
 */
package com.telvovel.opcart.commons.data.repository;

import com.telvovel.opcart.commons.data.mapper.wishlist.OpWishListJsonMapper;
import com.telvovel.opcart.commons.data.rx.RetryWithDelay;
import com.telvovel.opcart.commons.domain.datastore.api.OpApiDataStore;
import com.telvovel.opcart.commons.domain.model.wishlist.Wishlist;
import com.telvovel.opcart.commons.domain.net.OpCustomerApi;
import com.telvovel.opcart.commons.domain.repository.OpSessionRepository;
import com.telvovel.opcart.commons.domain.repository.OpWishlistRepository;

import javax.inject.Inject;

import rx.Observable;

/**
 * Wishlist calls of the customer API. The customer's own list needs a customer session; a shared
 * list can be read by anyone.
 */
public class OpWishlistRepositoryImpl extends OpBaseApiRepository<OpCustomerApi>
        implements OpWishlistRepository {

    /**
     * changeWishlistStatus sends this for isPublic true and ACCESS_LEVEL_PRIVATE otherwise.
     */
    private static final String ACCESS_LEVEL_SHAREABLE = "shareable";
    private static final String ACCESS_LEVEL_PRIVATE = "private";
    private static final String STATUS_ACTIVE = "active";

    private final OpWishListJsonMapper wishListMapper;

    @Inject
    public OpWishlistRepositoryImpl(OpSessionRepository sessionRepository,
                                    OpApiDataStore<OpCustomerApi> apiDataStore,
                                    OpWishListJsonMapper wishListMapper) {
        super(sessionRepository, apiDataStore);
        this.wishListMapper = wishListMapper;
    }

    @Override
    public Observable<Wishlist> getMyAccountWishlist() {
        // retryWhen sits before map, so the session and the request are retried, but a failure of
        // the mapper is not.
        return customerSession((session, api) ->
                api.getMyAccountWishlist(session.getCustomerApiKey(), session.getUserAgent()))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(wishListMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Wishlist> getWishlist(String wishlistId) {
        // Sends the general API key rather than the customer one, and keeps the same retry and
        // mapping as the own-list read.
        return session((session, api) ->
                api.getWishlist(session.getApiKey(), session.getUserAgent(), wishlistId))
                .retryWhen(RetryWithDelay.defaultRetry())
                .map(wishListMapper::fromJson)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> addToWishlist(String sku) {
        // Write calls have no retry, so a failed add reaches the subscriber at once.
        return customerSession((session, api) ->
                api.addToWishlist(session.getCustomerApiKey(), session.getUserAgent(), sku))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> removeFromWishlist(String itemId) {
        return customerSession((session, api) ->
                api.removeFromWishlist(session.getCustomerApiKey(), session.getUserAgent(), itemId))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> restoreRemoved(String itemId) {
        // Restoring sets the removed item's status back to "active", using the same item ID the
        // remove call took.
        return customerSession((session, api) ->
                api.restoreRemoved(session.getCustomerApiKey(), session.getUserAgent(), itemId,
                        STATUS_ACTIVE))
                .map(json -> json != null)
                .compose(applySchedulers());
    }

    @Override
    public Observable<Boolean> changeWishlistStatus(boolean isPublic) {
        return customerSession((session, api) ->
                api.changeWishlistStatus(session.getCustomerApiKey(), session.getUserAgent(),
                        isPublic ? ACCESS_LEVEL_SHAREABLE : ACCESS_LEVEL_PRIVATE))
                .map(json -> json != null)
                .compose(applySchedulers());
    }
}
