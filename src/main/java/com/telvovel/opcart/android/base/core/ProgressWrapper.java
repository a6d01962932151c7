package com.telvovel.opcart.android.base.core;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Action2;

/**
 * A host that runs observables while showing its progress overlay: the overlay stays up as long
 * as the returned subscription is running.
 */
public interface ProgressWrapper {

    <T1> Subscription execute(Observable<? extends T1> observable, Action1<? super T1> onNext);

    <T1> Subscription execute(Observable<? extends T1> observable, Action1<? super T1> onNext,
                              Action1<Throwable> onError);

    /**
     * Runs both observables zipped and hands each pair of values to onNext.
     */
    <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                  Action2<? super T1, ? super T2> onNext);

    <T1, T2> Subscription execute(Observable<? extends T1> observable1, Observable<? extends T2> observable2,
                                  Action2<? super T1, ? super T2> onNext, Action1<Throwable> onError);
}
