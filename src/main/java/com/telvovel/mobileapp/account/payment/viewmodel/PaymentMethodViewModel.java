/*
 * Keeps the account's saved payment methods in a stream that replays its latest value, and runs
 * add, replace, update, delete and make-preferred calls on the account repository. Reload, delete
 * and make-preferred push the returned list into that stream, while save and update hand the
 * single saved Payment to the caller's callback. Each of these calls goes through the base class's
 * loading helper together with the callback that consumes its result. A client token for the card
 * form is fetched on request and cached in a second subject until cleared. The card nonce and
 * method type picked by the user are kept in plain fields that isPaymentMethodAvailable checks.
 */
package com.telvovel.mobileapp.account.payment.viewmodel;

import com.braintreepayments.api.dropin.utils.PaymentMethodType;
import com.braintreepayments.api.models.CardNonce;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.utility.TextUtilities;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;

public class PaymentMethodViewModel extends BaseViewModel {

    /**
     * Replays the most recent list to each new subscriber of paymentMethods(), so a screen that
     * subscribes after loading has finished still receives the list.
     */
    private final BehaviorSubject<List<Payment>> paymentMethodsStream = BehaviorSubject.create();
    /**
     * Caches the last client token; getToken reads it synchronously, and it holds no value until a
     * token has been requested.
     */
    private final BehaviorSubject<String> braintreeTokenStream = BehaviorSubject.create();
    private final OpAccountRepository mAccountRepository;

    private CardNonce mPaymentMethodNonce;
    private PaymentMethodType mPaymentMethodType;

    /**
     * Package-private, so the factory in this package creates it. Loading starts at once, before
     * anyone subscribes, and the behavior subject covers that by replaying the result.
     */
    PaymentMethodViewModel(OpAccountRepository accountRepository) {
        mAccountRepository = accountRepository;
        reload();
    }

    public Observable<List<Payment>> paymentMethods() { return paymentMethodsStream.asObservable();}

    public String getToken() {
        return braintreeTokenStream.getValue();
    }

    public void reload() {
        loading(mAccountRepository.paymentMethods(), paymentMethodsStream::onNext);
    }

    public void deletePayment(Payment payment) {
        deletePayment(payment, null);
    }

    public void deletePayment(Payment payment, Action0 complete) {
        // The optional callback runs only after the new list has been pushed, so it sees the
        // stream already updated.
        loading(mAccountRepository.deletePayment(payment.getId()), list -> {
            paymentMethodsStream.onNext(list);
            if (complete != null) {
                complete.call();
            }
        });
    }

    public void markAsPreferred(Payment payment) {
        loading(mAccountRepository.makePaymentPreferred(payment), paymentMethodsStream::onNext);
    }

    /**
     * A null id means a new card and goes to addPaymentMethod; otherwise the stored card is
     * replaced with the new nonce. Both paths dereference the nonce and the payment's address, so
     * neither may be null.
     */
    public void savePayment(Payment paymentToSave, CardNonce nonce, Action1<Payment> success) {
        loading(paymentToSave.getId() == null
                ? createPayment(paymentToSave, nonce)
                : updatePayment(paymentToSave, nonce), success);
    }

    /**
     * A cached token that passes the non-empty check is emitted directly. An empty one makes
     * switchIfEmpty subscribe to the repository request, and doOnNext caches whatever arrives so
     * getToken can read it.
     */
    public Observable<String> requestBraintreeToken() {
        return Observable.just(getToken())
                .filter(s -> !TextUtilities.isEmpty(s))
                .switchIfEmpty(mAccountRepository.braintreeClientToken())
                .doOnNext((Action1<String>) braintreeTokenStream::onNext);
    }

    /**
     * After this, getToken returns null until requestBraintreeToken stores a new token.
     */
    public void clearBraintreeToken() {
        braintreeTokenStream.onNext(null);
    }

    public void setPaymentMethod(CardNonce nonce, PaymentMethodType type) {
        mPaymentMethodNonce = nonce;
        mPaymentMethodType = type;
    }

    public CardNonce getPaymentMethodNonce() {
        return mPaymentMethodNonce;
    }

    public PaymentMethodType getPaymentMethodType() {
        return mPaymentMethodType;
    }

    /**
     * Unlike the private overload, this sends no nonce and changes only the title, address and
     * preferred flag, so the stored card itself stays the same.
     */
    public void updatePayment(Payment payment, Action1<Payment> success) {
        loading(mAccountRepository.updatePayment(
                        payment.getId(),
                        payment.getTitle(),
                        payment.getAddress().getId(),
                        payment.isPrimary()),
                success);
    }

    private Observable<Payment> createPayment(Payment payment, CardNonce nonce) {
        // Debit is reported only when bin data exists and its debit field is exactly "Yes";
        // putting the literal first keeps a null field from throwing.
        boolean isDebit = nonce.getBinData() != null && "Yes".equals(nonce.getBinData().getDebit());
        return mAccountRepository.addPaymentMethod(
                nonce.getNonce(),
                nonce.getCardType(),
                nonce.getLastTwo(),
                payment.getTitle(),
                payment.getAddress().getId(),
                payment.isPrimary(),
                isDebit);
    }

    /**
     * Sends the existing id together with the new nonce, so the repository replaces that record
     * instead of creating another one.
     */
    private Observable<Payment> updatePayment(Payment payment, CardNonce nonce) {
        boolean isDebit = nonce.getBinData() != null && "Yes".equals(nonce.getBinData().getDebit());
        return mAccountRepository.replacePaymentMethod(
                payment.getId(),
                nonce.getNonce(),
                nonce.getCardType(),
                nonce.getLastTwo(),
                payment.getTitle(),
                payment.getAddress().getId(),
                payment.isPrimary(),
                isDebit);
    }

    /**
     * True only after setPaymentMethod has stored both a non-null nonce and a non-null type.
     */
    public boolean isPaymentMethodAvailable() {
        return mPaymentMethodNonce != null && mPaymentMethodType != null;
    }
}
