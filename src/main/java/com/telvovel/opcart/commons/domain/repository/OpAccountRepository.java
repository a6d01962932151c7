/*
 * Declares account operations as RxJava Observables: saved addresses, payment methods, gift
 * certificates, credit history, email checks, Braintree client and guest tokens, and order
 * cancellation. Each address change emits a List<Address> rather than the single changed address,
 * and making a payment preferred or deleting one emits a List<Payment>. Callers can therefore
 * refresh from the emission without a second read.
 */
package com.telvovel.opcart.commons.domain.repository;

import android.util.Pair;

import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.legacy.models.account.Address;
import com.telvovel.opcart.commons.legacy.models.account.Payment;
import com.telvovel.opcart.commons.legacy.models.checkout.GiftCertificate;
import com.telvovel.opcart.commons.legacy.models.credithistory.CreditTransaction;

import java.util.List;
import java.util.Map;

import rx.Observable;

@SuppressWarnings("unused")
public interface OpAccountRepository {

    Observable<List<Address>> addresses();

    /**
     * Takes and returns an Observable of Address, so it chains onto an upstream stream instead of
     * needing a ready value.
     */
    Observable<Address> populateAddress(final Observable<Address> addressObservable);

    Observable<List<Address>> addAddress(final Address address);

    Observable<List<Address>> makeAddressPreferred(final Address preferredAddress);

    Observable<List<Address>> editAddress(final Address address);

    Observable<List<Address>> deleteAddress(final Address address);

    Observable<List<Payment>> paymentMethods();

    /**
     * Card fields travel as plain strings.
     */
    Observable<Payment> addPaymentMethod(
            final String nonce, final String cardType, final String lastTwo,
            final String title, final String preferredAddressId,
            final boolean isPrimary, final boolean isDebit);

    /**
     * Takes the same card fields as addPaymentMethod, with the id of the payment being replaced
     * first; the two trailing booleans are primary, then debit.
     */
    Observable<Payment> replacePaymentMethod(
            final String oldPaymentId, final String nonce, final String cardType, final String lastTwo,
            final String title, final String preferredAddressId, final boolean isPrimary,
            final boolean isDebit);

    /**
     * Takes no nonce or card fields, only the title, address id and primary flag for an existing
     * payment id.
     */
    Observable<Payment> updatePayment(final String paymentId, final String title, final String addressId, final boolean isPrimary);

    Observable<List<Payment>> makePaymentPreferred(final Payment payment);

    /**
     * Takes the payment id as a String, while makePaymentPreferred takes a whole Payment.
     */
    Observable<List<Payment>> deletePayment(final String paymentId);

    Observable<List<GiftCertificate>> giftCertificates();

    Observable<List<GiftCertificate>> putGiftCertificate(final String code);

    Observable<List<CreditTransaction>> transactionHistory();

    Observable<Boolean> isEmailRegistered(final String email);

    Observable<String> braintreeClientToken();

    Observable<String> braintreeGuestToken();

    Observable<Integer> cancelOrder(final String orderId, final String reason);

    /**
     * Each android.util.Pair couples one OrderItem with its own String, so items in one request
     * can carry different values.
     */
    Observable<Integer> cancelItems(final String orderId, final List<Pair<OrderItem, String>> items);

    Observable<Map<String, String>> getOrderCancellationReasons();

    /**
     * Mirrors putGiftCertificate: takes the code and emits a list of gift certificates.
     */
    Observable<List<GiftCertificate>> removeGiftCertificate(final String code);
}
