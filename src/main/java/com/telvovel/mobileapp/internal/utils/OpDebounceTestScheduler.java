/*
 * Supplies the RxJava scheduler for callers: one lazily created TestScheduler while the static
 * test flag is on, otherwise the computation scheduler. Tests call startTest before code fetches
 * getScheduler and finishTest afterwards.
 */
package com.telvovel.mobileapp.internal.utils;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

public class OpDebounceTestScheduler extends TestScheduler {

    private static OpDebounceTestScheduler instance;
    private static boolean isTest;

    private OpDebounceTestScheduler() {
    }

    public static OpDebounceTestScheduler getInstance() {
        if (instance == null) {
            instance = new OpDebounceTestScheduler();
        }
        return instance;
    }

    public static void startTest() {
        isTest = true;
    }

    public static void finishTest() {
        isTest = false;
    }

    /**
     * The flag is read on every call, so a scheduler fetched before startTest stays the
     * computation one.
     */
    public static Scheduler getScheduler() {
        if (isTest) {
            return getInstance();
        }
        return Schedulers.computation();
    }
}
