/*
 * Gives subclasses one transformer that sets the threads of a whole Rx chain.
 */
package com.telvovel.opcart.commons.data.repository;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the Rx repositories: work is done on the IO scheduler and delivered on the main thread.
 */
public abstract class OpBaseRepository {

    /**
     * observeOn comes last, so any operator chained after this transformer runs on the main
     * thread; compose it at the end of a chain.
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
