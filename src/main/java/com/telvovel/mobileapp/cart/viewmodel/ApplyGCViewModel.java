/*
 * Builds the list of gift certificates shown for the cart and forwards apply, remove and save
 * actions. Each cart emission merges the cart's applied certificates with the account's saved ones
 * into one insertion-ordered set, then publishes a copy of the set as a list through a
 * BehaviorSubject, which replays the latest list to new subscribers.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.mobileapp.cart.manager.ShoppingCartManager;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.android.base.manager.AuthorizationManager;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.subjects.BehaviorSubject;

public class ApplyGCViewModel extends BaseViewModel {
    private final AuthorizationManager mAuthorizationManager;
    private final ShoppingCartManager mShoppingCartManager;
    private final OpAccountRepository mAccountRepository;
    private final BehaviorSubject<List<GiftCertificate>> mAvailableGC = BehaviorSubject.create();
    /**
     * Grows across cart emissions and is not cleared here; duplicates collapse according to
     * GiftCertificate equality.
     */
    private HashSet<GiftCertificate> mGiftCertificates;

    public ApplyGCViewModel(AuthorizationManager authorizationManager, ShoppingCartManager shoppingCartManager, OpAccountRepository accountRepository) {
        mAuthorizationManager = authorizationManager;
        mShoppingCartManager = shoppingCartManager;
        mAccountRepository = accountRepository;

        // LinkedHashSet keeps insertion order, so the published list keeps the order in which
        // certificates were first added.
        mGiftCertificates = new LinkedHashSet<>();

        subscribe(mShoppingCartManager.shoppingCart(), shoppingCart -> {
            // Fetch saved certificates only for a signed-in customer and only once
            boolean syncGifts = mAuthorizationManager.isCustomer() && mGiftCertificates.size() == 0;
            // When syncGifts is false, an empty list still triggers the callback, so the cart's
            // applied certificates are still merged and republished.
            loading(syncGifts ?
                    mAccountRepository.giftCertificates() : Observable.just(Collections.<GiftCertificate>emptyList()),
                    giftCertificates -> {
                        // Applied certificates are added before fetched ones, so on the first
                        // merge they come first in the list.
                        mGiftCertificates.addAll(shoppingCart.getAppliedGiftCertificates());
                        mGiftCertificates.addAll(giftCertificates);
                        // A fresh ArrayList is sent so subscribers never hold the live set.
                        mAvailableGC.onNext(new ArrayList<>(mGiftCertificates));
                    });
        });
    }

    public Observable<List<GiftCertificate>> availableGiftCertificates() {
        // Drops emissions a slow subscriber cannot take, and asObservable hides the subject so
        // callers cannot push values.
        return mAvailableGC.onBackpressureDrop().asObservable();
    }

    public void applyGiftCertificate(GiftCertificate giftCertificate, Action0 clicked) {
        mShoppingCartManager.applyGiftCertificate(giftCertificate, clicked);
    }

    public void removeGiftCertificate(GiftCertificate giftCertificate, Action0 clicked) {
        mShoppingCartManager.removeGiftCertificate(giftCertificate , clicked);
    }

    public void saveGiftCert(GiftCertificate gc){
        // Success and error are both ignored, and the published list is not refreshed here.
        subscribe(mAccountRepository.putGiftCertificate(gc.getCode()), data -> {
        }, error -> {});
    }
}
