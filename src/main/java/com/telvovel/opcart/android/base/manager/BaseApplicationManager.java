/*
 * Runs Rx observables for a manager, counting how many are in flight and routing their errors.
 * Each loading overload wraps its source so that subscribing adds one to the counter in
 * loadingStream and ending the subscription takes one away; loading() turns that count into a
 * true/false stream. Every path ends in subscribe, which registers the subscription in one
 * CompositeSubscription so that unsubscribe can cancel them all together. Errors without their own
 * handler are pushed to the onError subject that error() exposes.
 */
package com.telvovel.opcart.android.base.manager;

import androidx.core.util.Pair;

import com.telvovel.opcart.commons.domain.exception.api.OpUnauthorizedException;
import com.telvovel.opcart.commons.domain.model.utilities.Quadruple;
import com.telvovel.opcart.commons.domain.model.utilities.Triplet;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Action3;
import rx.functions.Action4;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class BaseApplicationManager {
    /**
     * Created lazily by subscribe and reset to null by unsubscribe. A CompositeSubscription that
     * has been unsubscribed cancels anything added to it at once, so it must be replaced before
     * reuse.
     */
    private CompositeSubscription mSubscription;

    /**
     * Seeded with 0 so that a new subscriber to loading() receives false straight away, because a
     * BehaviorSubject replays its latest value.
     */
    private final BehaviorSubject<Integer> loadingStream = BehaviorSubject.create(0);

    /**
     * Subscribers to error() receive only errors raised after they subscribe; a PublishSubject
     * does not replay earlier ones.
     */
    private final PublishSubject<Throwable> onError = PublishSubject.create();

    public BaseApplicationManager() {
    }

    public Observable<Throwable> error() {
        return onError.asObservable();
    }

    public Observable<Boolean> loading() {
        // For example, counts 0, 1, 2, 1, 0 map to false, true, true, false, false, and
        // distinctUntilChanged reduces that to false, true, false. Overlapping requests therefore
        // show as one continuous loading state.
        return loadingStream.map(count -> count > 0).distinctUntilChanged().asObservable();
    }

    public <T> Subscription loading(Observable<? extends T> observable) {
        // In RxJava 1, subscribing with actions unsubscribes after onCompleted or onError, so the
        // count drops whether the stream completes, fails or is cancelled through unsubscribe().
        // Errors go to onError because the two-argument subscribe is used.
        return subscribe(
                observable
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                t -> { });
    }

    public <T> Subscription loading(Observable<? extends T> observable, Action1<? super T> action) {
        return subscribe(
                observable
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                action);
    }

    public <T> Subscription loading(Observable<? extends T> observable, Action1<? super T> action, Action1<Throwable> errAction) {
        return subscribe(
                observable
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                action,
                (throwable) -> {
                    // errAction always runs first; the shared stream is notified afterwards unless
                    // the error counts as handled.
                    errAction.call(throwable);
                    boolean isHandled = false;
                    // An unauthorized error whose JSON response has tfa_required set to true stays
                    // off the shared stream, so errAction alone deals with the two-factor case. A
                    // false or absent flag, or any other exception type, is still published.
                    if (throwable instanceof OpUnauthorizedException) {
                        OpUnauthorizedException unauthorizedException = (OpUnauthorizedException) throwable;
                        if (unauthorizedException.getJsonResponse().has("tfa_required")) {
                            if (unauthorizedException.getJsonResponse().get("tfa_required").getAsBoolean())
                                isHandled = true;
                        }
                    }
                    if (!isHandled)
                        onError.onNext(throwable);
                });
    }

    /**
     * Unlike the three-argument loading, errors reach only handleError and never the shared
     * onError stream.
     */
    protected <T> Subscription loadingWithCustomError(Observable<? extends T> observable, Action1<? super T> action, Action1<Throwable> handleError) {
        return subscribe(
                observable
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                action,
                handleError);
    }

    public <T, R> Subscription loading(Observable<? extends T> o1, Observable<? extends R> o2, Action2<? super T, ? super R> action) {
        // zip emits only once each source has produced an item and pairs the items by position.
        // The whole zip counts as one load. If either source fails, the zipped stream fails and
        // the error goes to onError.
        return subscribe(
                Observable.zip(o1, o2, (t, r) -> Pair.create(t, r))
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                pair -> action.call(pair.first, pair.second)
        );
    }

    /**
     * Same scheme as the two-source form, with three sources unpacked from a Triplet and one count
     * for the whole zip.
     */
    public <T, R, L> Subscription loading(Observable<? extends T> o1, Observable<? extends R> o2, Observable<? extends L> o3, Action3<? super T, ? super R, ? super L> action) {
        return subscribe(
                Observable.zip(o1, o2, o3, (t, r, l) -> Triplet.create(t, r, l))
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                triplet -> action.call(triplet.first, triplet.second, triplet.third)
        );
    }

    public <T1, T2, T3, T4> Subscription loading(Observable<? extends T1> o1, Observable<? extends T2> o2, Observable<? extends T3> o3, Observable<? extends T4> o4, Action4<? super T1, ? super T2, ? super T3, ? super T4> action) {
        return subscribe(
                Observable.zip(o1, o2, o3, o4, (t1, t2, t3, t4) -> Quadruple.create(t1, t2, t3, t4))
                        .doOnSubscribe(() -> setLoadingVisible(true))
                        .doOnUnsubscribe(() -> setLoadingVisible(false)),
                quad -> action.call(quad.first, quad.second, quad.third, quad.fourth)
        );
    }

    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> action) {
        // Errors default to the shared onError subject.
        return subscribe(observable, action, onError::onNext);
    }

    public <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> action, Action1<Throwable> errAction) {
        // Runs on the first call and again after unsubscribe(), so later subscriptions are tracked
        // again.
        if (mSubscription == null || mSubscription.isUnsubscribed()) {
            mSubscription = new CompositeSubscription();
        }
        Subscription subscription = observable.subscribe(action, errAction);
        // Finished subscriptions stay in the composite; only unsubscribe() empties it.
        mSubscription.add(subscription);
        return subscription;
    }

    public void unsubscribe() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            // Cancelling fires each wrapped stream's doOnUnsubscribe, so the loading count drops
            // for every request still active.
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    public void setLoadingVisible(boolean visible) {
        // The subject is seeded with 0, so the fallback matters only if it ever had no value.
        int loadingCounter = loadingStream.hasValue() ? loadingStream.getValue() : 0;
        if(visible) {
            loadingCounter += 1;
        } else {
            // Calls must be paired. A false with no earlier true takes the count to -1, and the
            // next true only brings it back to 0, so loading() stays false.
            loadingCounter += -1;
        }
        loadingStream.onNext(loadingCounter);
    }
}
