/*
 * Provides one CoroutineDispatcher for the whole singleton graph. Callers inject the type instead
 * of naming Dispatchers, so a different dispatcher can be bound here.
 */
package com.telvovel.mobileapp.internal.di.modules;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The dispatcher that view models and repositories run their work on: the IO pool, since the
 * work is blocking network and database calls whose results are posted to LiveData.
 */
@Module
public class CoroutinesModule {

    @Singleton
    @Provides
    CoroutineDispatcher providesCoroutineDispatcher() {
        return Dispatchers.getIO();
    }
}
