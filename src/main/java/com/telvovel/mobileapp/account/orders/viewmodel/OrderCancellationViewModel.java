/*
 * Runs order and item cancellation requests and exposes their outcome, plus the list of
 * cancellation reasons, as LiveData. Each request goes through BaseViewModel.loading with a
 * callback. Cancellation callbacks receive an HTTP status code, which handleCancellationResponse
 * maps to a CancellationResponseType; for 200 and 201 it also logs an order_canceled analytics
 * event. Observers subscribe through cancellationReasons() and cancellationResponse(). Values are
 * posted with postValue, so the callbacks may run off the main thread.
 */
package com.telvovel.mobileapp.account.orders.viewmodel;

import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_CREATED;
import static java.net.HttpURLConnection.HTTP_OK;

import android.os.Bundle;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.model.order.OrderItem;
import com.telvovel.opcart.commons.domain.repository.OpAccountRepository;

import java.util.List;
import java.util.Map;

public class OrderCancellationViewModel extends BaseViewModel {
    private final OpAccountRepository accountRepository;
    private final MutableLiveData<Map<String, String>> mCancellationReasons;
    private final MutableLiveData<CancellationResponseType> mCancellationResponse;
    private final FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Public class constructor.
     */
    public OrderCancellationViewModel(OpAccountRepository accountRepository,
                                      FirebaseAnalytics firebaseAnalytics) {
        mCancellationReasons = new MutableLiveData<>();
        mCancellationResponse = new MutableLiveData<>();
        this.accountRepository = accountRepository;
        mFirebaseAnalytics = firebaseAnalytics;
    }

    public void getCancellationReasons() {
        // The repository's reason map is posted unchanged.
        loading(accountRepository.getOrderCancellationReasons(), mCancellationReasons::postValue);
    }

    public LiveData<Map<String, String>> cancellationReasons() {
        return mCancellationReasons;
    }

    public LiveData<CancellationResponseType> cancellationResponse() {
        return mCancellationResponse;
    }

    public void cancelOrder(String orderId, String orderSeNumber, String reason) {
        // For whole-order cancellation, partial is false and the single reason is logged as is.
        loading(accountRepository.cancelOrder(orderId, reason), s -> handleCancellationResponse(s, false, orderSeNumber, reason));
    }

    public void cancelItems(String orderId, String orderSeNumber, List<Pair<OrderItem, String>> items) {
        // Item reasons are joined with commas for analytics, and the trailing comma is cut below.
        // Example: reasons "A" and "B" build "A,B," of length 4, and substring(0,3) gives "A,B";
        // an empty list keeps the end at 0 through Math.max and gives "".
        StringBuilder reasons = new StringBuilder();
        for (Pair<OrderItem, String> pair : items)
            reasons.append(pair.second).append(",");
        loading(accountRepository.cancelItems(orderId, items), s -> handleCancellationResponse(s, true, orderSeNumber, reasons.substring(0, Math.max(0, reasons.length() - 1))));
    }

    private void handleCancellationResponse(Integer response, boolean partial, String orderSeNumber, String cancellationReason) {
        // The bundle is always built, but it is logged only for 200 and 201.
        Bundle bundle = new Bundle();
        bundle.putBoolean("partial", partial);
        bundle.putString("order", orderSeNumber);
        bundle.putString("reasons", cancellationReason);
        switch (response) {
            // 200 maps to CONFIRMED_IMMEDIATE and 201 to SUBMITTED; both are counted as a
            // cancellation in analytics.
            case HTTP_OK:
                mFirebaseAnalytics.logEvent("order_canceled", bundle);
                mCancellationResponse.postValue(CancellationResponseType.CONFIRMED_IMMEDIATE);
                break;
            case HTTP_CREATED:
                mFirebaseAnalytics.logEvent("order_canceled", bundle);
                mCancellationResponse.postValue(CancellationResponseType.SUBMITTED);
                break;
            // 409 is reported as CANNOT_BE_CANCELLABLE without any analytics event.
            case HTTP_CONFLICT:
                mCancellationResponse.postValue(CancellationResponseType.CANNOT_BE_CANCELLABLE);
                break;
            // Any other code, including other 2xx codes, becomes ERROR_OCCURRED.
            default:
                mCancellationResponse.postValue(CancellationResponseType.ERROR_OCCURRED);
        }
    }

    public enum CancellationResponseType {
        SUBMITTED, CONFIRMED_IMMEDIATE, CANNOT_BE_CANCELLABLE, ERROR_OCCURRED
    }
}
