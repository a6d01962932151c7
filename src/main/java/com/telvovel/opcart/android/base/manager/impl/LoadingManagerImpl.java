/*
 * Counts nested start and stop calls and tells an optional delegate only when the count leaves
 * zero or returns to it. wrap hooks startLoading and stopLoading to an observable's subscribe and
 * unsubscribe, so each active subscription counts once.
 */
package com.telvovel.opcart.android.base.manager.impl;

import androidx.annotation.Nullable;

import com.telvovel.opcart.android.base.manager.LoadingManager;

import javax.inject.Inject;

import rx.Observable;

public class LoadingManagerImpl implements LoadingManager {
    private int progressCounter;
    private LoadingDelegate delegate;

    @Inject
    public LoadingManagerImpl(@Nullable LoadingDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void startLoading() {
        // Example: start, start, stop, stop calls the delegate with true on the first start and
        // with false on the last stop only.
        if (progressCounter == 0 && delegate != null) {
            delegate.setLoadingVisible(true);
        }
        progressCounter++;
    }

    @Override
    public void stopLoading() {
        // The clamp keeps an extra stop at 0, and that extra stop tells the delegate false again.
        progressCounter = Math.max(0, progressCounter - 1);
        if (progressCounter == 0 && delegate != null) {
            delegate.setLoadingVisible(false);
        }
    }

    @Override
    public void setDelegate(LoadingDelegate delegate) {
        // The new delegate is not told the current state; it hears only the next change to or from
        // zero.
        this.delegate = delegate;
    }

    @Override
    public <T> Observable<? extends T> wrap(Observable<? extends T> observable) {
        return observable
                .doOnSubscribe(this::startLoading)
                .doOnUnsubscribe(this::stopLoading);
    }

    @Override
    public boolean isLoadingVisible() {
        return progressCounter > 0;
    }
}
