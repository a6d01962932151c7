/*
 * Declares a per-screen load counter fed by startLoading, stopLoading and wrapped observables,
 * which reports start and stop through its LoadingDelegate.
 */
package com.telvovel.opcart.android.base.manager;

import rx.Observable;

/**
 * Counts the loads of one screen and tells its delegate when loading starts (first load) and
 * stops (last load done).
 */
public interface LoadingManager {

    void startLoading();

    void stopLoading();

    void setDelegate(LoadingDelegate delegate);

    /**
     * The returned observable counts as one load while it is subscribed.
     */
    <T> Observable<? extends T> wrap(Observable<? extends T> observable);

    boolean isLoadingVisible();

    /**
     * Shows or hides the progress indication of a screen.
     */
    interface LoadingDelegate {
        /**
         * ProgressFragment implements this by fading its overlay in or out.
         */
        void setLoadingVisible(boolean visible);
    }
}
