/*
 * The constructor loads the customer and page 1 together, publishes the balance and items as one
 * CreditHistory, and records the first page's size. Later pages and single orders are published on
 * PublishSubjects, which replay nothing, so only subscribers already present see those results.
 */
package com.telvovel.mobileapp.account.promocredit.viewmodel;

import com.telvovel.mobileapp.account.storecredit.model.CreditHistory;
import com.telvovel.mobileapp.internal.viewmodel.BaseViewModel;
import com.telvovel.opcart.commons.domain.model.customer.CreditHistoryItem;
import com.telvovel.opcart.commons.domain.repository.OpCustomerRepository;
import com.telvovel.opcart.commons.legacy.models.checkout.Order;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

/**
 * Promo credit history of the customer. The first page comes with the customer's current balance; later pages are asked for by
 * the number of items already shown, counted in pages the size of the first one.
 */
public class PromoCreditViewModel extends BaseViewModel {

    private final OpCustomerRepository mCustomerRepository;
    /**
     * Replays the latest history to each new subscriber, so a view attached later still gets page
     * 1.
     */
    private final BehaviorSubject<CreditHistory> mHistory = BehaviorSubject.create();
    /**
     * Carries only the pages after the first.
     */
    private final PublishSubject<List<CreditHistoryItem>> mHistoryPage = PublishSubject.create();
    private final PublishSubject<Order> mOrder = PublishSubject.create();
    /**
     * Stays 0 until page 1 arrives.
     */
    private int mPageSize;

    PromoCreditViewModel(OpCustomerRepository customerRepository) {
        mCustomerRepository = customerRepository;
        // zip emits only after both the customer and page 1 have arrived.
        loading(Observable.zip(
                mCustomerRepository.customer(),
                mCustomerRepository.getPromoCreditsHistory(1),
                (customer, items) -> {
                    // The size of page 1 becomes the page size for every later request.
                    mPageSize = items.size();
                    return new CreditHistory(customer.getPromotionCredits(), items);
                }), mHistory::onNext);
    }

    public Observable<CreditHistory> promoCreditHistory() {
        return mHistory.asObservable();
    }

    public Observable<List<CreditHistoryItem>> promoCreditHistoryPage() {
        return mHistoryPage.asObservable();
    }

    public Observable<Order> order() {
        return mOrder.asObservable();
    }

    /**
     * offset is the number of items already shown.
     */
    public void loadNextPage(int offset) {
        // Until page 1 arrives, or if it came back empty, the size is 0; returning here avoids
        // dividing by zero.
        if (mPageSize == 0) return;
        // Example: with a first page of 20, offset 40 asks for page 40 / 20 + 1 = 3. Integer
        // division rounds an offset inside a page down, so 45 also asks for page 3.
        loading(mCustomerRepository.getPromoCreditsHistory(offset / mPageSize + 1), mHistoryPage::onNext);
    }

    public void loadOrder(String orderId) {
        loading(mCustomerRepository.getOrderById(orderId), mOrder::onNext);
    }
}
