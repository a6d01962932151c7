/*
 * Fetches the PayPal URL once when the view model is created and replays the latest value to each
 * subscriber.
 */
package com.telvovel.mobileapp.cart.viewmodel;

import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpCheckoutRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.PayPalUrl;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class PayPalViewModel extends BaseViewModel {
    private final BehaviorSubject<PayPalUrl> mPayPal = BehaviorSubject.create();

    PayPalViewModel(OpCheckoutRepository checkoutRepository) {
        // The request starts in the constructor; the BehaviorSubject keeps the result, so
        // subscribers that arrive later still get it.
        loading(checkoutRepository.payPalUrl(), mPayPal::onNext);
    }

    public Observable<PayPalUrl> payPal(){
        return mPayPal.onBackpressureDrop().asObservable();
    }
}
