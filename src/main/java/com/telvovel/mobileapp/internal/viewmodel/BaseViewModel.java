/*
 * Tracks Rx work for screens. Every subscription goes into one composite so it can be cancelled
 * together, and results are delivered on the main thread. The loading overloads wrap their source
 * so that subscribing raises a running counter and ending lowers it. The counter's steps between
 * zero and one drive a replayed loading flag, while errors go to a publish stream that only
 * current subscribers hear.
 */
package com.telvovel.mobileapp.internal.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action3;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's Rx view models. Work started with {@code loading(...)} is counted as loading
 * while it runs, and its errors go to {@link #error()}; work started with {@code subscribe(...)}
 * runs quietly. Everything is unsubscribed when the view model is cleared.
 */
public class BaseViewModel extends ViewModel {

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private final AtomicInteger mRunning = new AtomicInteger();
    /**
     * This starts false and replays its latest value to each new subscriber.
     */
    private final BehaviorSubject<Boolean> mLoading = BehaviorSubject.create(false);
    /**
     * Errors raised while nobody listens are not kept.
     */
    private final PublishSubject<Throwable> mError = PublishSubject.create();

    /** Emits true while any loading work runs, false once all of it has ended. */
    public Observable<Boolean> loading() {
        // distinctUntilChanged drops repeats, such as setLoadingVisible(true) while work is
        // already loading.
        return mLoading.asObservable().distinctUntilChanged();
    }

    public Observable<Throwable> error() {
        return mError.asObservable();
    }

    /**
     * This reads the counter, so setLoadingVisible does not change the answer.
     */
    public boolean isLoading() {
        return mRunning.get() > 0;
    }

    protected void error(Throwable throwable) {
        mError.onNext(throwable);
    }

    /** Emits true while any of the given loading streams is true. */
    @SafeVarargs
    protected final Observable<Boolean> combine(Observable<Boolean>... loadings) {
        // combineLatest waits until every stream has emitted once. After that, false and true give
        // true, and false and false give false.
        return Observable.combineLatest(Arrays.asList(loadings), values -> {
            for (Object value : values) {
                if (Boolean.TRUE.equals(value)) return true;
            }
            return false;
        }).distinctUntilChanged();
    }

    protected <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext) {
        return subscribe(observable, onNext, this::error);
    }

    protected <T> Subscription subscribe(Observable<? extends T> observable, Action1<? super T> onNext,
                                         Action1<Throwable> onError) {
        // Both callbacks run on the Android main thread.
        Subscription subscription = observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
        // The subscription is kept in the composite so that unsubscribe() and onCleared() cancel
        // it.
        mSubscriptions.add(subscription);
        return subscription;
    }

    protected <T> Subscription loading(Observable<? extends T> observable) {
        return loading(observable, result -> { });
    }

    protected <T> Subscription loading(Observable<? extends T> observable, Action1<? super T> onNext) {
        return loading(observable, onNext, this::error);
    }

    protected <T> Subscription loading(Observable<? extends T> observable, Action1<? super T> onNext,
                                       Action1<Throwable> onError) {
        @SuppressWarnings("unchecked")
        Observable<T> source = (Observable<T>) observable;
        // defer gives each subscriber its own ended flag. Without the flag, a stream that
        // completes would lower the counter twice: once on terminate and again when it is then
        // unsubscribed.
        return subscribe(Observable.defer(() -> {
                    // Ends this call's loading once, whether it completes, fails or is unsubscribed.
                    AtomicBoolean ended = new AtomicBoolean();
                    Action0 end = () -> {
                        if (ended.compareAndSet(false, true)) stopLoading();
                    };
                    // With two calls, the counter goes from 0 to 1 and emits true, then from 1 to
                    // 2 and emits nothing. Ending one gives 1, and ending the other gives 0 and
                    // emits false.
                    return source.doOnSubscribe(this::startLoading)
                            .doOnTerminate(end)
                            .doOnUnsubscribe(end);
                }),
                onNext, onError);
    }

    protected <T1, T2, T3> Subscription loading(Observable<? extends T1> observable1,
                                                Observable<? extends T2> observable2,
                                                Observable<? extends T3> observable3,
                                                Action3<? super T1, ? super T2, ? super T3> onNext) {
        // zip pairs the nth items of the three sources, and the whole zip counts as one piece of
        // loading work; an error from any source goes to error().
        return loading(Observable.<T1, T2, T3, Triple<T1, T2, T3>>zip(observable1, observable2, observable3,
                        (T1 a, T2 b, T3 c) -> new Triple<>(a, b, c)),
                triple -> onNext.call(triple.first, triple.second, triple.third));
    }

    /**
     * clear() cancels everything but leaves the composite open for new work. The cancelled loads'
     * end actions run first, and then the counter is forced to zero and false is emitted.
     */
    public void unsubscribe() {
        mSubscriptions.clear();
        mRunning.set(0);
        mLoading.onNext(false);
    }

    @Override
    protected void onCleared() {
        // Unsubscribing the composite also cancels anything added to it later.
        mSubscriptions.unsubscribe();
        super.onCleared();
    }

    private void startLoading() {
        // Only the step from zero to one emits, so overlapping work shows a single loading start.
        if (mRunning.incrementAndGet() == 1) mLoading.onNext(true);
    }

    private void stopLoading() {
        // The clamp keeps the counter from going below zero when end actions run after
        // unsubscribe() has reset it.
        if (mRunning.decrementAndGet() <= 0) {
            mRunning.set(0);
            mLoading.onNext(false);
        }
    }

    /** Sets the loading state directly, for work that does not run through loading(...). */
    protected void setLoadingVisible(boolean visible) {
        // This bypasses the counter, so the next zero-crossing of counted work overrides the value
        // shown.
        mLoading.onNext(visible);
    }

    /**
     * Carries the three zipped values into the one-argument callback of loading.
     */
    private static final class Triple<A, B, C> {
        final A first;
        final B second;
        final C third;

        Triple(A first, B second, C third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }
    }

    /** The error stream as subclasses feed it directly (onError.onNext / onError::onNext). */
    protected final PublishSubject<Throwable> onError = mError;
}
