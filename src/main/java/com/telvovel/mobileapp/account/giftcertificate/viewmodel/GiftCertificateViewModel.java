/*
 * Holds the gift certificate list in a BehaviorSubject, so a view that subscribes late still
 * receives the latest list. Added codes are emitted through a PublishSubject, which gives nothing
 * to late subscribers. Load, add and remove each pass a repository call to loading(), and every
 * success replaces the whole list with the one the repository returns.
 */
package com.telvovel.mobileapp.account.giftcertificate.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * The customer's gift certificates: loaded when the model is made, added by code and removed.
 * A code added successfully is echoed on cleanAddedCert() so the form can clear it.
 */
public class GiftCertificateViewModel extends BaseViewModel {

    private final OpAccountRepository mAccountRepository;
    private final BehaviorSubject<List<GiftCertificate>> mCertificates = BehaviorSubject.create();
    private final PublishSubject<String> mCleanAddedCert = PublishSubject.create();

    GiftCertificateViewModel(OpAccountRepository accountRepository) {
        mAccountRepository = accountRepository;
        // The first load starts in the constructor, so the list is requested once per model
        // instance and not once per view subscription.
        loading(mAccountRepository.giftCertificates(), mCertificates::onNext);
    }

    public Observable<List<GiftCertificate>> certificates() {
        return mCertificates.asObservable();
    }

    public Observable<String> cleanAddedCert() {
        return mCleanAddedCert.asObservable();
    }

    public void addGiftCertificate(String code) {
        loading(mAccountRepository.putGiftCertificate(code), certificates -> {
            mCertificates.onNext(certificates);
            mCleanAddedCert.onNext(code);
        });
    }

    public void deleteGiftCertificate(GiftCertificate certificate) {
        // Only the certificate's code is sent. The list shown afterwards is whatever the
        // repository returns after the removal.
        loading(mAccountRepository.removeGiftCertificate(certificate.getCode()), mCertificates::onNext);
    }
}
