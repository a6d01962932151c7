/*
 * This is a retry policy for RxJava 1 retryWhen. Each failure of the source arrives on the
 * attempts stream. A delayed timer tick makes retryWhen resubscribe to the source, and an error
 * ends the chain with that error.
 */
package com.telvovel.opcart.commons.data.rx;

import com.telvovel.opcart.commons.domain.exception.api.OpNetworkConnectionException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after a delay when the server could not be reached, up to a number
 * of times; any other error (an HTTP answer) passes through at once.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {

    private static final int DEFAULT_RETRIES = 3;
    private static final long DEFAULT_DELAY_MS = 1000;

    private final int maxRetries;
    private final long delayMillis;
    /**
     * This counts retries over the instance's whole life and is never reset. One instance
     * therefore allows at most maxRetries retries in total across every chain that shares it, so
     * each chain needs its own instance.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, long delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    public static RetryWithDelay defaultRetry() {
        return new RetryWithDelay(DEFAULT_RETRIES, DEFAULT_DELAY_MS);
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            // The && keeps other errors from using up the count. With defaultRetry, the first
            // three connection failures each wait 1000 ms and retry, and the fourth is passed on
            // as an error.
            if (throwable instanceof OpNetworkConnectionException && ++retryCount <= maxRetries) {
                return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
