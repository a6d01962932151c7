/*
 * Collects subscriptions in a CompositeSubscription that unsubscribe() ends and then replaces, so
 * the manager keeps working across repeated stop and start. The Observable variants subscribe with
 * delivery on the main thread and register the result through subscribe(Subscription). The
 * two-argument form logs errors rather than leaving them without a handler.
 */
package com.telvovel.opcart.android.base.manager.impl;

import android.util.Log;

import com.telvovel.opcart.android.base.manager.SubscriptionsManager;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Unscoped: every owner gets its own instance, so one owner's unsubscribe() never ends another's
 * work.
 */
public class SubscriptionsManagerImpl implements SubscriptionsManager {

    private static final String TAG = "SubscriptionsManager";

    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Inject
    public SubscriptionsManagerImpl() {
    }

    @Override
    public Subscription subscribe(Subscription subscription) {
        // An unsubscribed CompositeSubscription ends anything added to it at once, so a fresh one
        // is made first.
        if (subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
        // Returned as given, so the caller can end just this one subscription.
        return subscription;
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext) {
        return subscribe(observable, onNext, e -> Log.e(TAG, "Unhandled error", e));
    }

    @Override
    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext,
                                      Action1<Throwable> onError) {
        // Results are delivered on the main thread, where the owners' handlers touch views.
        return subscribe(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
        // Replaced right away, so later additions are kept instead of being ended immediately.
        subscriptions = new CompositeSubscription();
    }
}
