package com.telvovel.opcart.android.base.manager;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Holds the subscriptions of one owner (screen, dialog, view) so that they all end together with
 * unsubscribe().
 */
public interface SubscriptionsManager {

    /**
     * Keeps the subscription until unsubscribe() and returns it.
     */
    Subscription subscribe(Subscription subscription);

    /**
     * Delivers on the main thread; errors are left to the implementation.
     */
    <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext);

    <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext,
                               Action1<Throwable> onError);

    /**
     * Ends every subscription held so far; the manager can be used again afterwards.
     */
    void unsubscribe();
}
